/*
 * Fills the POS success screen from one sale record. The id and the three amounts are kept on the
 * activity as strings and written into four text views found through the activity's cached view
 * lookup. A null sale changes neither fields nor views.
 */
package app.pos.callbacks;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.pos.POSSuccessActivity;
import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity;
import com.evnotor.mobilepos.util.mdetect.MMTextView;

public final class PosSuccessObserver implements Observer<SaleEntity> {
    public final POSSuccessActivity activity;

    public PosSuccessObserver(POSSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SaleEntity saleEntity) {
        if (saleEntity != null) {
            // If a getter returns a null object, String.valueOf yields the text "null" instead of
            // throwing.
            activity.saleId = String.valueOf(saleEntity.getId());
            activity.totalAmount = String.valueOf(saleEntity.getTotalAmount());
            activity.paidAmount = String.valueOf(saleEntity.getPaidAmount());
            activity.changeAmount = String.valueOf(saleEntity.getChangeAmount());

            // The cast to MMTextView throws ClassCastException if the view with this id has
            // another type.
            TextView tvId = (MMTextView) activity.findCachedViewById(R.id.tvId);
            tvId.setText(String.valueOf(saleEntity.getId()));
            TextView tvTotalAmount = (MMTextView) activity.findCachedViewById(R.id.tvTotalAmount);
            tvTotalAmount.setText(saleEntity.getTotalAmount());
            TextView tvPaidAmount = (MMTextView) activity.findCachedViewById(R.id.tvPaidAmount);
            tvPaidAmount.setText(saleEntity.getPaidAmount());
            TextView tvChangeAmount = (MMTextView) activity.findCachedViewById(R.id.tvChangeAmount);
            tvChangeAmount.setText(saleEntity.getChangeAmount());
        }
    }
}
