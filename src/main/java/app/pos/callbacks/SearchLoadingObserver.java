/*
 * Shows the search screen's loading dialog while the loading flag is true and dismisses it
 * otherwise.
 */
package app.pos.callbacks;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.pos.POSSearchActivity;

public final class SearchLoadingObserver implements Observer<Boolean> {

    public final POSSearchActivity activity;

    public SearchLoadingObserver(final POSSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Boolean value) {
        // Boolean.TRUE.equals treats a null value like false, so null dismisses the dialog.
        if (Boolean.TRUE.equals(value)) {
            activity.loadingDialog.show();
        } else
            activity.loadingDialog.dismiss();
    }
}
