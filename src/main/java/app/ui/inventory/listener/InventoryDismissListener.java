/*
 * Closes the inventory list screen's confirm dialog on a positive-button click. It reaches the
 * activity through the InventoryMessageObserver that created it.
 */
package app.ui.inventory.listener;

import android.view.View;

import com.evnotor.mobilepos.activities.inventory.InventoryActivity;

public final class InventoryDismissListener implements View.OnClickListener {
    public final InventoryMessageObserver observer;

    public InventoryDismissListener(InventoryMessageObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View v) {
        InventoryActivity.getConfirmDialog(observer.activity).dismiss();
    }
}
