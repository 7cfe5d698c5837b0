/*
 * Closes the sale-history activity's confirm dialog on a positive click. The owning error observer
 * supplies the activity.
 */
package app.history.observer;

import android.view.View;

import com.evnotor.mobilepos.activities.salehistory.SaleHistoryActivity;

public final class SaleHistoryDismissClickListener implements View.OnClickListener {
    public final SaleHistoryErrorObserver owner;

    public SaleHistoryDismissClickListener(SaleHistoryErrorObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        SaleHistoryActivity.getConfirmDialog(owner.activity).dismiss();
    }
}
