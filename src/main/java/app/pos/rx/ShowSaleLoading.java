/*
 * Consumer of the Disposable, in RxJava's doOnSubscribe shape, that ignores it and posts true to
 * the SaleListViewModel's successData.
 */
package app.pos.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowSaleLoading implements Consumer<Disposable> {
    public final SaleListViewModel viewModel;

    public ShowSaleLoading(SaleListViewModel saleListViewModel) {
        viewModel = saleListViewModel;
    }

    @Override
    public void accept(Disposable it) {
        viewModel.successData.postValue(true);
    }
}
