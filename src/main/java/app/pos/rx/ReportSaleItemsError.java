/*
 * RxJava error consumer that forwards each Throwable, along with its SaleDetailViewModel, to the
 * static SaleDetailViewModel.handleError without further handling.
 */
package app.pos.rx;

import io.reactivex.functions.Consumer;

public final class ReportSaleItemsError implements Consumer<Throwable> {
    public final SaleDetailViewModel viewModel;

    public ReportSaleItemsError(SaleDetailViewModel saleDetailViewModel) {
        viewModel = saleDetailViewModel;
    }

    @Override
    public void accept(Throwable it) {
        SaleDetailViewModel.handleError(viewModel, it);
    }
}
