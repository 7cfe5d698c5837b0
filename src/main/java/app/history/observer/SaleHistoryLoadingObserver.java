/*
 * Shows or hides the sale-history activity's loading dialog as a boolean loading flag changes.
 * Each change issues exactly one show or dismiss call.
 */
package app.history.observer;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.salehistory.SaleHistoryActivity;

public final class SaleHistoryLoadingObserver implements Observer<Boolean> {
    public final SaleHistoryActivity activity;

    public SaleHistoryLoadingObserver(SaleHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean loading) {
        // Only Boolean.TRUE shows the dialog; false or null dismisses it.
        if (Boolean.TRUE.equals(loading))
            activity.loadingDialog.show();
        else
            activity.loadingDialog.dismiss();
    }
}
