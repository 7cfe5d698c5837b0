/*
 * Positive-button handler for the search screen's message dialog; it reaches the activity through
 * its observer and dismisses that activity's shared confirm dialog.
 */
package app.pos.callbacks;

import android.view.View;

import com.evnotor.mobilepos.activities.pos.POSSearchActivity;

public final class SearchDismissListener implements View.OnClickListener {

    public final SearchMessageObserver observer;

    public SearchDismissListener(final SearchMessageObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(final View view) {
        POSSearchActivity.getConfirmDialog(observer.activity).dismiss();
    }
}
