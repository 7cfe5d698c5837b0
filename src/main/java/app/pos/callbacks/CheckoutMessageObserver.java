/*
 * Shows each message the checkout screen emits in the activity's shared confirm dialog, titled
 * with the app name.
 */
package app.pos.callbacks;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.pos.POSCheckoutActivity;

import app.ui.dialog.ConfirmDialog;

public final class CheckoutMessageObserver implements Observer<String> {

    public final POSCheckoutActivity activity;

    public CheckoutMessageObserver(final POSCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final String it) {
        final ConfirmDialog confirmDialog = POSCheckoutActivity.getConfirmDialog(activity);
        final String okText = activity.getString(R.string.ok);
        final String cancelText = activity.getString(R.string.cancel);
        final String title = activity.getString(R.string.app_name);
        // The dialog instance is reused, so its content and positive listener are replaced on
        // every message; the positive button only dismisses it, through CheckoutDismissListener.
        confirmDialog.setDialogContent(okText, cancelText, it, title, false);
        POSCheckoutActivity.getConfirmDialog(activity).setOnPositiveClickListener(new CheckoutDismissListener(this));
        POSCheckoutActivity.getConfirmDialog(activity).show();
    }
}
