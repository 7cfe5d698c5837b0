package app.pos.rx;

import io.reactivex.functions.Action;

/**
 * Posts false to successData and then false to loadingData. completeData is not touched.
 */
public final class HideLoadingAndShowDone implements Action {
    public final CategoryViewModel viewModel;

    public HideLoadingAndShowDone(CategoryViewModel categoryViewModel) {
        viewModel = categoryViewModel;
    }

    @Override
    public final void run() {
        viewModel.successData.postValue(false);
        viewModel.loadingData.postValue(false);
    }
}
