/*
 * Callbacks for a sale item row, one for a click and one for its deletion.
 */
package app.sale.listener;

import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity;

public interface SaleItemListener {
    void onSaleItemClick(SaleItemEntity saleItemEntity);

    void onSaleItemDelete(SaleItemEntity saleItemEntity);
}
