/*
 * RxJava error consumer that passes each Throwable, together with its SaleDetailViewModel, to the
 * static SaleDetailViewModel.handleError, adding nothing else.
 */
package app.pos.rx;

import io.reactivex.functions.Consumer;

public final class ReportCheckoutError implements Consumer<Throwable> {
    public final SaleDetailViewModel viewModel;

    public ReportCheckoutError(SaleDetailViewModel saleDetailViewModel) {
        viewModel = saleDetailViewModel;
    }

    @Override
    public void accept(Throwable it) {
        SaleDetailViewModel.handleError(viewModel, it);
    }
}
