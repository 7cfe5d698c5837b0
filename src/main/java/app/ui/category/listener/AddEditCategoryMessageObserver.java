/*
 * Turns each message string into a prompt on the add/edit category screen. The activity's shared
 * confirm dialog is filled with the OK and cancel labels, the message, the app name and a false
 * flag. Its positive button gets a new AddEditCategoryDismissListener, and then the dialog is
 * shown.
 */
package app.ui.category.listener;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.category.AddEditCategoryActivity;

public final class AddEditCategoryMessageObserver implements Observer<String> {
    public final AddEditCategoryActivity activity;

    public AddEditCategoryMessageObserver(AddEditCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String it) {
        AddEditCategoryActivity.getConfirmDialog(activity)
                .setDialogContent(
                        activity.getString(R.string.ok),
                        activity.getString(R.string.cancel),
                        it,
                        activity.getString(R.string.app_name),
                        false
                );

        // A fresh listener is attached for every message; it only closes this same dialog.
        AddEditCategoryActivity.getConfirmDialog(activity).setOnPositiveClickListener(
                new AddEditCategoryDismissListener(this)
        );

        AddEditCategoryActivity.getConfirmDialog(activity).show();
    }
}
