package mobilepos.app.core.viewmodels;

import app.pos.rx.SaleDetailViewModel;
import io.reactivex.functions.Action;
import kotlin.Unit;

/**
 * Once the sale items are stored, posts false to successData and a Unit event to completeData.
 */
public final class InsertSaleItemsCompleteHandler implements Action {
    public final SaleDetailViewModel viewModel;

    public InsertSaleItemsCompleteHandler(SaleDetailViewModel saleDetailViewModel) {
        viewModel = saleDetailViewModel;
    }

    @Override
    public final void run() {
        viewModel.successData.postValue(false);
        viewModel.completeData.postValue(Unit.INSTANCE);
    }
}
