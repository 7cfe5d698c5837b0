/*
 * Positive-button handler for the checkout message dialog; it reaches the activity through the
 * observer that created it and dismisses that activity's shared confirm dialog.
 */
package app.pos.callbacks;

import android.view.View;

import com.evnotor.mobilepos.activities.pos.POSCheckoutActivity;

public final class CheckoutDismissListener implements View.OnClickListener {

    public final CheckoutMessageObserver observer;

    public CheckoutDismissListener(final CheckoutMessageObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(final View view) {
        POSCheckoutActivity.getConfirmDialog(observer.activity).dismiss();
    }
}
