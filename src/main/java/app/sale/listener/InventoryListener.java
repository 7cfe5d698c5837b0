/*
 * Callback fired when an inventory row is clicked in a list.
 */
package app.sale.listener;

import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity;

public interface InventoryListener {
    void onInventoryClick(InventoryEntity inventoryEntity);
}
