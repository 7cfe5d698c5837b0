/*
 * Turns each error message into the sale-history activity's confirm dialog. The dialog takes OK
 * and Cancel labels and the app name as its title from resources, then attaches a dismissing
 * positive-click listener and shows itself.
 */
package app.history.observer;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.salehistory.SaleHistoryActivity;

public final class SaleHistoryErrorObserver implements Observer<String> {
    public final SaleHistoryActivity activity;

    public SaleHistoryErrorObserver(SaleHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String s) {
        final String pText = activity.getString(R.string.ok);
        final String nText = activity.getString(R.string.cancel);
        final String title = activity.getString(R.string.app_name);
        // Content and listener are set before show, so the dialog opens fully configured.
        SaleHistoryActivity.getConfirmDialog(activity)
                .setDialogContent(pText, nText, s, title, false);
        SaleHistoryActivity.getConfirmDialog(activity).setOnPositiveClickListener(new SaleHistoryDismissClickListener(this));
        SaleHistoryActivity.getConfirmDialog(activity).show();
    }
}
