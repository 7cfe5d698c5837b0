/*
 * RxJava error consumer that hands each Throwable, with its SaleListViewModel, to the static
 * SaleListViewModel.handleError and does nothing more itself.
 */
package app.pos.rx;

import io.reactivex.functions.Consumer;

public final class ReportSaleHistoryError implements Consumer<Throwable> {
    public final SaleListViewModel viewModel;

    public ReportSaleHistoryError(SaleListViewModel saleListViewModel) {
        viewModel = saleListViewModel;
    }

    @Override
    public void accept(Throwable it) {
        SaleListViewModel.handleError(viewModel, it);
    }
}
