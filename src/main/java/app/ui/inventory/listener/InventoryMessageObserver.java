/*
 * Turns each message string into a prompt on the inventory list screen. The activity's shared
 * confirm dialog is filled with the OK and cancel labels, the message, the app name and a false
 * flag. It gets a new InventoryDismissListener for its positive button and is then shown.
 */
package app.ui.inventory.listener;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.inventory.InventoryActivity;

public final class InventoryMessageObserver implements Observer<String> {
    public final InventoryActivity activity;

    public InventoryMessageObserver(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String it) {
        InventoryActivity.getConfirmDialog(activity)
                .setDialogContent(
                        activity.getString(R.string.ok),
                        activity.getString(R.string.cancel),
                        it,
                        activity.getString(R.string.app_name),
                        false
                );

        // Set again on each message; the listener only dismisses the dialog.
        InventoryActivity.getConfirmDialog(activity).setOnPositiveClickListener(
                new InventoryDismissListener(this)
        );

        InventoryActivity.getConfirmDialog(activity).show();
    }
}
