/*
 * Turns each message string into a prompt on the add/edit inventory screen. The activity's shared
 * confirm dialog gets the OK and cancel labels, the message, the app name and a false flag. A
 * fresh AddEditInventoryDismissListener is set on its positive button, and the dialog is shown.
 */
package app.ui.inventory.listener;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.inventory.AddEditInventoryActivity;

public final class AddEditInventoryMessageObserver implements Observer<String> {
    public final AddEditInventoryActivity activity;

    public AddEditInventoryMessageObserver(AddEditInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String it) {
        AddEditInventoryActivity.getConfirmDialog(activity)
                .setDialogContent(
                        activity.getString(R.string.ok),
                        activity.getString(R.string.cancel),
                        it,
                        activity.getString(R.string.app_name),
                        false
                );

        // A new listener for each message; its only effect is closing this dialog.
        AddEditInventoryActivity.getConfirmDialog(activity).setOnPositiveClickListener(
                new AddEditInventoryDismissListener(this)
        );

        AddEditInventoryActivity.getConfirmDialog(activity).show();
    }
}
