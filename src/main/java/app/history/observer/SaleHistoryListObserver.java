/*
 * Forwards each new list of sales to the sale-history activity's adapter, replacing what it shows.
 * Unlike the detail items observer, it stores nothing on the activity.
 */
package app.history.observer;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.salehistory.SaleHistoryActivity;

import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity;
import java.util.List;

public final class SaleHistoryListObserver implements Observer<List<SaleEntity>> {
    public final SaleHistoryActivity activity;

    public SaleHistoryListObserver(SaleHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<SaleEntity> it) {
        // A null value is handed to setItems unchanged.
        activity.saleHistoryItemAdapter.setItems(it);
    }
}
