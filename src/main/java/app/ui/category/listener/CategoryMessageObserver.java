/*
 * Turns each message string into a prompt on the category list screen. The activity's shared
 * confirm dialog gets the OK and cancel labels, the message, the app name and a false flag. A new
 * CategoryDismissListener is set on its positive button, and the dialog is shown.
 */
package app.ui.category.listener;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.category.CategoryActivity;

public final class CategoryMessageObserver implements Observer<String> {
    public final CategoryActivity activity;

    public CategoryMessageObserver(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(String it) {
        CategoryActivity.getConfirmDialog(activity)
                .setDialogContent(
                        activity.getString(R.string.ok),
                        activity.getString(R.string.cancel),
                        it,
                        activity.getString(R.string.app_name),
                        false
                );

        // Replaced on every message; the listener only dismisses this dialog.
        CategoryActivity.getConfirmDialog(activity).setOnPositiveClickListener(
                new CategoryDismissListener(this)
        );

        CategoryActivity.getConfirmDialog(activity).show();
    }
}
