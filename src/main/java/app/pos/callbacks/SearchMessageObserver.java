/*
 * Displays each search screen message in the activity's shared confirm dialog, under the app name
 * as title.
 */
package app.pos.callbacks;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.pos.POSSearchActivity;

import app.ui.dialog.ConfirmDialog;

public final class SearchMessageObserver implements Observer<String> {

    public final POSSearchActivity activity;

    public SearchMessageObserver(final POSSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final String it) {
        final ConfirmDialog confirmDialog = POSSearchActivity.getConfirmDialog(activity);
        final String okText = activity.getString(R.string.ok);
        final String cancelText = activity.getString(R.string.cancel);
        String title = activity.getString(R.string.app_name);
        // Content and positive listener are set again on the reused dialog each time, and the
        // positive button only dismisses it, via SearchDismissListener.
        confirmDialog.setDialogContent(okText, cancelText, it, title, false);
        POSSearchActivity.getConfirmDialog(activity).setOnPositiveClickListener(new SearchDismissListener(this));
        POSSearchActivity.getConfirmDialog(activity).show();
    }
}
