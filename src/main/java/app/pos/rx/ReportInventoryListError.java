/*
 * RxJava error consumer that forwards each Throwable, along with its InventoryViewModel, to the
 * static InventoryViewModel.handleError without further handling.
 */
package app.pos.rx;

import io.reactivex.functions.Consumer;

public final class ReportInventoryListError implements Consumer<Throwable> {
    public final InventoryViewModel viewModel;

    public ReportInventoryListError(InventoryViewModel inventoryViewModel) {
        viewModel = inventoryViewModel;
    }

    @Override
    public void accept(Throwable it) {
        InventoryViewModel.handleError(viewModel, it);
    }
}
