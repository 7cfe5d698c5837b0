package app.pos.rx;

import io.reactivex.functions.Consumer;

/**
 * Passes each Throwable to InventoryViewModel.handleError with the held view model.
 */
public final class ReportErrorSFallback<T> implements Consumer<Throwable> {
    public final InventoryViewModel viewModel;

    public ReportErrorSFallback(InventoryViewModel inventoryViewModel) {
        viewModel = inventoryViewModel;
    }

    @Override
    public void accept(Throwable it) {
        InventoryViewModel.handleError(viewModel, it);
    }
}
