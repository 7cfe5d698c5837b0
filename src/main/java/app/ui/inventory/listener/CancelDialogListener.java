/*
 * Cancels whichever dialog it is attached to, for any button pressed; it holds no state, so one
 * static instance serves.
 */
package app.ui.inventory.listener;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
