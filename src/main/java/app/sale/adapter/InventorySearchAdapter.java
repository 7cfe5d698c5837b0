/*
 * Builds the rows of an inventory search result list, each showing an item's name. A click passes
 * the row's bound inventory entity to the shared listener as the selected item.
 */
package app.sale.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity;
import com.evnotor.mobilepos.util.mdetect.MMTextView;

import app.base.recycler.BaseRecyclerAdapter;
import app.base.recycler.BaseViewHolder;
import app.sale.listener.InventoryItemListener;

public final class InventorySearchAdapter extends BaseRecyclerAdapter {
    /**
     * Each holder receives this reference once at creation; reassigning it does not reach holders
     * already made.
     */
    public InventoryItemListener delegate;

    public InventorySearchAdapter(@NonNull Context context, @NonNull InventoryItemListener delegate) {
        super(context);
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = inflater.inflate(R.layout.view_holder_pos_search, parent, false);
        // All rows share one layout, whatever viewType is.
        return new InventorySearchViewHolder(v, delegate);
    }

    public static final class InventorySearchViewHolder extends BaseViewHolder {
        public InventoryItemListener delegate;
        public InventoryEntity inventory;

        public InventorySearchViewHolder(@NonNull View v, @NonNull InventoryItemListener delegate) {
            super(v);
            this.delegate = delegate;
        }

        @Override
        public void bind(@NonNull Object data) {
            // Held for onClick, so a reused holder reports its most recent item; before the first
            // bind it is null.
            inventory = ((InventoryEntity) data);
            TextView tvSearch = (MMTextView) itemView.findViewById(R.id.tvSearch);
            tvSearch.setText(inventory.getName());
        }

        @Override
        public void onClick(View v) {
            delegate.onInventoryItemSelected(inventory);
        }
    }
}
