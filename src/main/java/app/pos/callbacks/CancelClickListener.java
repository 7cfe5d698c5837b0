/*
 * Dialog button handler that only cancels the dialog it is attached to; it holds no state, so the
 * single INSTANCE can be reused.
 */
package app.pos.callbacks;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
