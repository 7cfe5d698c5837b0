/*
 * Hands each new list of inventory items to the activity's adapter, passing the list as received
 * so it replaces the shown items.
 */
package app.ui.inventory.listener;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.inventory.InventoryActivity;

import java.util.List;

public final class InventoryItemsObserver implements Observer<List> {
    public final InventoryActivity activity;

    public InventoryItemsObserver(InventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List items) {
        activity.inventoryItemAdapter.setItems(items);
    }
}
