/*
 * Callback fired when an inventory item is picked from a list.
 */
package app.sale.listener;

import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity;

public interface InventoryItemListener {
    void onInventoryItemSelected(InventoryEntity inventoryEntity);
}
