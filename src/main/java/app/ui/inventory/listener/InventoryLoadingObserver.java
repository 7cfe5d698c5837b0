/*
 * Mirrors a loading flag onto the inventory list screen's loading dialog: true shows it, and false
 * or null hides it.
 */
package app.ui.inventory.listener;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.inventory.InventoryActivity;

public final class InventoryLoadingObserver implements Observer<Boolean> {
    public final InventoryActivity activity;

    public InventoryLoadingObserver(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean it) {
        // Comparing through Boolean.TRUE.equals keeps a null value from failing on unboxing.
        if (Boolean.TRUE.equals(it)) {
            activity.loadingDialog.show();
        } else {
            activity.loadingDialog.dismiss();
        }
    }
}
