/*
 * RxJava action that, when run, posts false to loadingData, then a Unit event to completeData,
 * then true to successData on the InventoryViewModel.
 */
package app.pos.rx;

import io.reactivex.functions.Action;
import kotlin.Unit;

public final class ResetInventoryState implements Action {
    public final InventoryViewModel viewModel;

    public ResetInventoryState(InventoryViewModel inventoryViewModel) {
        viewModel = inventoryViewModel;
    }

    @Override
    public final void run() {
        viewModel.loadingData.postValue(false);
        viewModel.completeData.postValue(Unit.INSTANCE);
        viewModel.successData.postValue(true);
    }
}
