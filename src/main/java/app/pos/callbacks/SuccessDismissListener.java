/*
 * Positive-button handler for the success screen's message dialog; through its observer it reaches
 * the activity and dismisses that activity's shared confirm dialog.
 */
package app.pos.callbacks;

import android.view.View;

import com.evnotor.mobilepos.activities.pos.POSSuccessActivity;

public final class SuccessDismissListener implements View.OnClickListener {

    public final SuccessMessageObserver observer;

    public SuccessDismissListener(final SuccessMessageObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(final View view) {
        POSSuccessActivity.getConfirmDialog(observer.activity).dismiss();
    }
}
