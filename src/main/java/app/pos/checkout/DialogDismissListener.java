/*
 * Click listener that dismisses the ConfirmDialog given at construction; CheckoutClickListener
 * sets it as the positive action of its warning dialog.
 */
package app.pos.checkout;

import android.view.View;

import app.ui.dialog.ConfirmDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DialogDismissListener(ConfirmDialog confirmDialog) {
        dialog = confirmDialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
