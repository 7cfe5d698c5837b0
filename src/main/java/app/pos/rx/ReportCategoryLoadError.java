/*
 * RxJava error consumer that hands each Throwable, with its CategoryViewModel, to the static
 * CategoryViewModel.handleError and does nothing more itself.
 */
package app.pos.rx;

import io.reactivex.functions.Consumer;

public final class ReportCategoryLoadError implements Consumer<Throwable> {
    public final CategoryViewModel viewModel;

    public ReportCategoryLoadError(CategoryViewModel categoryViewModel) {
        viewModel = categoryViewModel;
    }

    @Override
    public void accept(Throwable it) {
        CategoryViewModel.handleError(viewModel, it);
    }
}
