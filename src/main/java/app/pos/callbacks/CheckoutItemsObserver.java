/*
 * Receives the sale items for checkout, keeps them on the activity and shows their total in the
 * total amount field.
 */
package app.pos.callbacks;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.pos.POSCheckoutActivity;
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity;
import com.evnotor.mobilepos.util.mdetect.MMEditText;

import java.util.ArrayList;

public final class CheckoutItemsObserver implements Observer<ArrayList<SaleItemEntity>> {

    public final POSCheckoutActivity activity;

    public CheckoutItemsObserver(final POSCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final ArrayList<SaleItemEntity> it) {
        activity.saleItemList = it;
        // Each item adds price times quantity to activity.totalAmount, so price 2.5 with quantity
        // 4 adds 10.0. Both values go through String.valueOf before they are parsed.
        for (final SaleItemEntity saleItemEntity : activity.saleItemList) {
            activity.totalAmount += Double.parseDouble(String.valueOf(saleItemEntity.getPrice())) * Integer.parseInt(String.valueOf(saleItemEntity.getQuantity()));
        }
        ((MMEditText) activity.findCachedViewById(R.id.etTotalAmount)).setText(String.valueOf(activity.totalAmount));
    }
}
