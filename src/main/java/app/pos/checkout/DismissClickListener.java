package app.pos.checkout;

import android.view.View;

/**
 * Dismisses the shared confirm dialog of the PosFragment held by the given MessageDialogObserver.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final MessageDialogObserver fragment;

    public DismissClickListener(MessageDialogObserver fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        PosFragment.getConfirmDialog(fragment.fragment).dismiss();
    }
}
