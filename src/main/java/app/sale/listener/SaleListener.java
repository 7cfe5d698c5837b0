/*
 * Callback fired when a sale is picked from a list.
 */
package app.sale.listener;

import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity;

public interface SaleListener {
    void onSaleSelected(SaleEntity saleEntity);
}
