/*
 * Opens the category chooser bottom sheet for the add/edit inventory screen when the clicked view
 * fires.
 */
package app.ui.inventory.listener;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.evnotor.mobilepos.activities.inventory.AddEditInventoryActivity;

import app.ui.dialog.CategoryChooserDialog;

public final class CategoryChooserClickListener implements View.OnClickListener {
    public final AddEditInventoryActivity activity;

    public CategoryChooserClickListener(AddEditInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A new dialog is built for each click and given the activity.
        DialogFragment dialog = new CategoryChooserDialog(activity);
        // Lets the user close the sheet with back or an outside touch.
        dialog.setCancelable(true);
        // The fixed tag registers the sheet with the activity's fragment manager.
        dialog.show(
                activity.getSupportFragmentManager(),
                "category_chooser_bottom_sheet"
        );
    }
}
