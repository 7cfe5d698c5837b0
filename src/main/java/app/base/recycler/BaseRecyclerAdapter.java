/*
 * Base adapter that keeps a raw list and hands each item, by position, to its row's bind method.
 * Subclasses create the rows, which must extend BaseViewHolder or the cast in onBindViewHolder
 * throws.
 */
package app.base.recycler;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the shown items and binds each row through its BaseViewHolder.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final LayoutInflater inflater;
    public List items = new ArrayList();

    public BaseRecyclerAdapter(@NonNull Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * The caller's list is kept as given, not copied, then every row is redrawn.
     */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bind(items.get(position));
    }
}
