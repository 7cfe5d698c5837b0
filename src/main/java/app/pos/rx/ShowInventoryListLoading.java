/*
 * Matches RxJava's doOnSubscribe parameter type: it ignores the given Disposable and posts true to
 * the InventoryViewModel's loadingData.
 */
package app.pos.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowInventoryListLoading implements Consumer<Disposable> {
    public final InventoryViewModel viewModel;

    public ShowInventoryListLoading(InventoryViewModel inventoryViewModel) {
        viewModel = inventoryViewModel;
    }

    @Override
    public void accept(Disposable it) {
        viewModel.loadingData.postValue(true);
    }
}
