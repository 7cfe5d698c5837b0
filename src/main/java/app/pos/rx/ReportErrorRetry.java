package app.pos.rx;

import io.reactivex.functions.Consumer;

/**
 * Passes each Throwable to CategoryViewModel.handleError with the held view model.
 */
public final class ReportErrorRetry<T> implements Consumer<Throwable> {
    public final CategoryViewModel viewModel;

    public ReportErrorRetry(CategoryViewModel categoryViewModel) {
        viewModel = categoryViewModel;
    }

    @Override
    public void accept(Throwable it) {
        CategoryViewModel.handleError(viewModel, it);
    }
}
