/*
 * Closes the add/edit category screen's confirm dialog when its positive button is pressed. It
 * reaches the activity through the message observer that created it.
 */
package app.ui.category.listener;

import android.view.View;

import com.evnotor.mobilepos.activities.category.AddEditCategoryActivity;

public final class AddEditCategoryDismissListener implements View.OnClickListener {
    public final AddEditCategoryMessageObserver observer;

    public AddEditCategoryDismissListener(AddEditCategoryMessageObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View v) {
        AddEditCategoryActivity.getConfirmDialog(observer.activity).dismiss();
    }
}
