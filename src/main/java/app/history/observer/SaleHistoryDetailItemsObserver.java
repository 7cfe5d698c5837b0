/*
 * Receives the sale's line items and hands the same list reference to two places: the detail
 * activity's saleItems field and the item adapter.
 */
package app.history.observer;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.salehistory.SaleHistoryDetailActivity;

import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity;
import java.util.List;

public final class SaleHistoryDetailItemsObserver implements Observer<List<SaleItemEntity>> {
    public final SaleHistoryDetailActivity activity;

    public SaleHistoryDetailItemsObserver(SaleHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<SaleItemEntity> it) {
        // The list is stored on the activity before the adapter is refreshed, so activity code
        // reading saleItems sees the list being shown.
        activity.saleItems = it;
        activity.saleItemAdapter.setItems(it);
    }
}
