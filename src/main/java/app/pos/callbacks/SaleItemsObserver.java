/*
 * Keeps the success screen's sale items on the activity and hands the same list to its adapter
 * each time the items change.
 */
package app.pos.callbacks;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.pos.POSSuccessActivity;
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity;

import java.util.List;

public final class SaleItemsObserver implements Observer<List<SaleItemEntity>> {

    public final POSSuccessActivity activity;

    public SaleItemsObserver(final POSSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final List<SaleItemEntity> it) {
        activity.saleItemList = it;
        activity.saleItemAdapter.setItems(it);
    }
}
