/*
 * Matches RxJava's doOnSubscribe parameter type: it ignores the given Disposable and posts true to
 * the SaleDetailViewModel's successData.
 */
package app.pos.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowCheckoutLoading implements Consumer<Disposable> {
    public final SaleDetailViewModel viewModel;

    public ShowCheckoutLoading(SaleDetailViewModel saleDetailViewModel) {
        viewModel = saleDetailViewModel;
    }

    @Override
    public void accept(Disposable it) {
        viewModel.successData.postValue(true);
    }
}
