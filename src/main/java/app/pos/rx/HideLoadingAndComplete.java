package app.pos.rx;

import io.reactivex.functions.Action;
import kotlin.Unit;

/**
 * On completion, posts false to successData, a Unit event to completeData, and then false to
 * loadingData.
 */
public final class HideLoadingAndComplete implements Action {
    public final CategoryViewModel viewModel;

    public HideLoadingAndComplete(CategoryViewModel categoryViewModel) {
        viewModel = categoryViewModel;
    }

    @Override
    public final void run() {
        viewModel.successData.postValue(false);
        viewModel.completeData.postValue(Unit.INSTANCE);
        viewModel.loadingData.postValue(false);
    }
}
