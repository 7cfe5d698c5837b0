/*
 * Long-pressing a sale item row asks the holder's listener to delete the item currently bound
 * there. It returns true to mark the long click consumed.
 */
package app.sale.adapter;

import android.view.View;

public final class SaleItemLongClickListener implements View.OnLongClickListener {
    public final SaleItemAdapter.SaleItemViewHolder holder;

    public SaleItemLongClickListener(SaleItemAdapter.SaleItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View v) {
        holder.delegate.onSaleItemDelete(holder.saleItem);
        return true;
    }
}
