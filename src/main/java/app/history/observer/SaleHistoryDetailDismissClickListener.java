/*
 * Closes the sale-history-detail activity's confirm dialog when its positive button is clicked.
 * The error observer that owns this listener supplies the activity.
 */
package app.history.observer;

import android.view.View;

import com.evnotor.mobilepos.activities.salehistory.SaleHistoryDetailActivity;

public final class SaleHistoryDetailDismissClickListener implements View.OnClickListener {
    public final SaleHistoryDetailErrorObserver owner;

    public SaleHistoryDetailDismissClickListener(SaleHistoryDetailErrorObserver owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        SaleHistoryDetailActivity.getConfirmDialog(owner.activity).dismiss();
    }
}
