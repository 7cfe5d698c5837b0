/*
 * Mirrors a loading flag onto the success screen's loading dialog, showing it for true.
 */
package app.pos.callbacks;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.pos.POSSuccessActivity;

public final class SuccessLoadingObserver implements Observer<Boolean> {

    public final POSSuccessActivity activity;

    public SuccessLoadingObserver(final POSSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Boolean value) {
        // Boolean.TRUE.equals counts a null flag as false, so null dismisses the dialog.
        if (Boolean.TRUE.equals(value)) {
            activity.loadingDialog.show();
        } else
            activity.loadingDialog.dismiss();
    }
}
