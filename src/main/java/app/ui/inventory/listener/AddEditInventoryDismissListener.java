/*
 * Closes the add/edit inventory screen's confirm dialog on a positive-button click. It reaches the
 * activity through the AddEditInventoryMessageObserver that attached it.
 */
package app.ui.inventory.listener;

import android.view.View;

import com.evnotor.mobilepos.activities.inventory.AddEditInventoryActivity;

public final class AddEditInventoryDismissListener implements View.OnClickListener {
    public final AddEditInventoryMessageObserver observer;

    public AddEditInventoryDismissListener(AddEditInventoryMessageObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View v) {
        AddEditInventoryActivity.getConfirmDialog(observer.activity).dismiss();
    }
}
