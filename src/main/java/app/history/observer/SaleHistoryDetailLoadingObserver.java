/*
 * Shows or hides the sale-history-detail activity's loading dialog, following a boolean loading
 * flag.
 */
package app.history.observer;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.salehistory.SaleHistoryDetailActivity;

public final class SaleHistoryDetailLoadingObserver implements Observer<Boolean> {
    public final SaleHistoryDetailActivity activity;

    public SaleHistoryDetailLoadingObserver(SaleHistoryDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Each change makes exactly one show or dismiss call, so two true values in a row call show
     * twice.
     */
    @Override
    public void onChanged(Boolean loading) {
        // Only Boolean.TRUE shows the dialog. False or null dismisses the loading dialog.
        if (Boolean.TRUE.equals(loading))
            activity.loadingDialog.show();
        else
            activity.loadingDialog.dismiss();
    }
}
