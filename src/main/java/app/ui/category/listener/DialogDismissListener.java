/*
 * Dismisses the ConfirmDialog it was constructed with when the clicked view fires, with no
 * activity lookup.
 */
package app.ui.category.listener;

import android.view.View;

import app.ui.dialog.ConfirmDialog;

public final class DialogDismissListener implements View.OnClickListener {
    public final ConfirmDialog dialog;

    public DialogDismissListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
