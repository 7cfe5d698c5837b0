/*
 * Puts each success screen message into the activity's shared confirm dialog, titled with the app
 * name.
 */
package app.pos.callbacks;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.pos.POSSuccessActivity;

import app.ui.dialog.ConfirmDialog;

public final class SuccessMessageObserver implements Observer<String> {

    public final POSSuccessActivity activity;

    public SuccessMessageObserver(final POSSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final String it) {
        final ConfirmDialog confirmDialog = POSSuccessActivity.getConfirmDialog(activity);
        final String okText = activity.getString(R.string.ok);
        final String cancelText = activity.getString(R.string.cancel);
        String title = activity.getString(R.string.app_name);
        // The reused dialog gets fresh content and a fresh positive listener for each message, and
        // the positive button only dismisses it, via SuccessDismissListener.
        confirmDialog.setDialogContent(okText, cancelText, it, title, false);
        POSSuccessActivity.getConfirmDialog(activity).setOnPositiveClickListener(new SuccessDismissListener(this));
        POSSuccessActivity.getConfirmDialog(activity).show();
    }
}
