/*
 * Shows each error message from an observed string source in the sale-history-detail activity's
 * confirm dialog. The OK and Cancel labels and the app name, used as the title, come from
 * resources, and the message becomes the body. A listener that dismisses the dialog is attached
 * before it is shown.
 */
package app.history.observer;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.salehistory.SaleHistoryDetailActivity;

public final class SaleHistoryDetailErrorObserver implements Observer<String> {
    public final SaleHistoryDetailActivity activity;

    public SaleHistoryDetailErrorObserver(SaleHistoryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String s) {
        final String pText = activity.getString(R.string.ok);
        final String nText = activity.getString(R.string.cancel);
        final String title = activity.getString(R.string.app_name);
        // Content and listener are set before show, so the dialog appears already filled and ready
        // to close.
        SaleHistoryDetailActivity.getConfirmDialog(activity)
                .setDialogContent(pText, nText, s, title, false);
        SaleHistoryDetailActivity.getConfirmDialog(activity).setOnPositiveClickListener(new SaleHistoryDetailDismissClickListener(this));
        SaleHistoryDetailActivity.getConfirmDialog(activity).show();
    }
}
