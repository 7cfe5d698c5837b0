/*
 * Builds the inventory list rows. Every holder shares the adapter's listener and shows an item's
 * name and on-hand quantity. bind stores the entity so a click can hand that exact inventory item
 * to the listener.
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
import app.sale.listener.InventoryListener;

public final class InventoryAdapter extends BaseRecyclerAdapter {
    /**
     * Copied into each holder at creation; changing it later leaves existing holders on the old
     * listener.
     */
    public InventoryListener delegate;

    public InventoryAdapter(@NonNull Context context, @NonNull InventoryListener delegate) {
        super(context);
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View v = inflater.inflate(R.layout.view_holder_inventory, parent, false);
        // viewType is ignored, so all rows use the single inventory layout.
        return new InventoryViewHolder(v, delegate);
    }

    public static final class InventoryViewHolder extends BaseViewHolder {
        public InventoryListener delegate;
        public InventoryEntity inventory;

        public InventoryViewHolder(@NonNull View v, @NonNull InventoryListener delegate) {
            super(v);
            this.delegate = delegate;
        }

        @Override
        public void bind(@NonNull Object data) {
            // Stored for onClick; a recycled holder always reports the item from its latest bind,
            // and null before any bind.
            inventory = ((InventoryEntity) data);
            // The MMTextView cast throws ClassCastException if the layout's view has another type.
            TextView tvName = (MMTextView) itemView.findViewById(R.id.tvName);
            tvName.setText(inventory.getName());
            TextView tvQuantity = (MMTextView) itemView.findViewById(R.id.tvQuantity);
            tvQuantity.setText(inventory.getOnHandQuantity());
        }

        @Override
        public void onClick(View v) {
            delegate.onInventoryClick(inventory);
        }
    }
}
