/*
 * Consumer of the Disposable, in RxJava's doOnSubscribe shape, that ignores it and posts true to
 * the InventoryViewModel's loadingData.
 */
package app.pos.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowInventoryLoading implements Consumer<Disposable> {
    public final InventoryViewModel viewModel;

    public ShowInventoryLoading(InventoryViewModel inventoryViewModel) {
        viewModel = inventoryViewModel;
    }

    @Override
    public void accept(Disposable it) {
        viewModel.loadingData.postValue(true);
    }
}
