/*
 * Click listener that dismisses the dialog PosFragment.getConfirmDialog returns for the observer's
 * fragment, looked up at click time rather than at construction.
 */
package app.pos.checkout;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final MessageDialogObserver observer;

    public DismissClickListener(MessageDialogObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View it) {
        PosFragment.getConfirmDialog(observer.fragment).dismiss();
    }
}
