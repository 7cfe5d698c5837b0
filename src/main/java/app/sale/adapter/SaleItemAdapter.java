/*
 * Builds the rows of a sale's item list, each showing name, price and quantity. A tap reports the
 * bound item to the shared listener through onSaleItemClick. A long press, through
 * SaleItemLongClickListener, asks the listener to delete it.
 */
package app.sale.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity;
import com.evnotor.mobilepos.util.mdetect.MMTextView;

import app.base.recycler.BaseRecyclerAdapter;
import app.base.recycler.BaseViewHolder;
import app.sale.listener.SaleItemListener;

public final class SaleItemAdapter extends BaseRecyclerAdapter {
    /**
     * Each holder keeps its own copy of this reference from creation.
     */
    public SaleItemListener delegate;

    public SaleItemAdapter(@NonNull Context context, @NonNull SaleItemListener delegate) {
        super(context);
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = inflater.inflate(R.layout.view_holder_pos, parent, false);
        // One layout serves every row; viewType is unused.
        return new SaleItemViewHolder(v, delegate);
    }

    public static final class SaleItemViewHolder extends BaseViewHolder {
        public SaleItemListener delegate;
        public SaleItemEntity saleItem;

        public SaleItemViewHolder(@NonNull View v, @NonNull SaleItemListener delegate) {
            super(v);
            this.delegate = delegate;
        }

        @Override
        public void bind(@NonNull Object data) {
            // Held so both the click and the long-press paths act on the item from the latest
            // bind.
            saleItem = ((SaleItemEntity) data);
            TextView tvName = (MMTextView) itemView.findViewById(R.id.tvName);
            tvName.setText(saleItem.getName());
            TextView tvPrice = (MMTextView) itemView.findViewById(R.id.tvPrice);
            tvPrice.setText(saleItem.getPrice());
            TextView tvQuantity = (MMTextView) itemView.findViewById(R.id.tvQuantity);
            tvQuantity.setText(saleItem.getQuantity());
            // A new listener replaces the old one on each bind. Because it keeps the holder rather
            // than the item, a long press acts on whatever item is bound at that moment.
            itemView.setOnLongClickListener(new SaleItemLongClickListener(this));
        }

        @Override
        public void onClick(View v) {
            delegate.onSaleItemClick(saleItem);
        }
    }
}
