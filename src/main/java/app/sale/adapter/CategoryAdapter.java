/*
 * Builds the category list rows. The adapter inflates one row layout per holder and gives every
 * holder the same listener. bind stores the category and shows its name, and a click reports the
 * stored category back to the listener.
 */
package app.sale.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity;
import com.evnotor.mobilepos.util.mdetect.MMTextView;

import app.base.recycler.BaseRecyclerAdapter;
import app.base.recycler.BaseViewHolder;
import app.sale.listener.CategoryListener;

public final class CategoryAdapter extends BaseRecyclerAdapter {
    /**
     * Each holder copies this reference when created, so reassigning it affects only holders
     * created afterwards.
     */
    public CategoryListener delegate;

    public CategoryAdapter(@NonNull Context context, @NonNull CategoryListener delegate) {
        super(context);
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent supplies layout params, while RecyclerView attaches
        // the view itself.
        final View v = inflater.inflate(R.layout.view_holder_category, parent, false);
        // viewType is not read, so every row uses the category layout.
        return new CategoryViewHolder(v, delegate);
    }

    public static final class CategoryViewHolder extends BaseViewHolder {
        public CategoryListener delegate;
        public CategoryEntity category;

        public CategoryViewHolder(@NonNull View v, @NonNull CategoryListener delegate) {
            super(v);
            this.delegate = delegate;
        }

        @Override
        public void bind(@NonNull Object data) {
            // Kept so onClick reports the category last bound to this recycled holder. Before any
            // bind it is null, and null would be passed.
            category = ((CategoryEntity) data);
            TextView tvCategory = (MMTextView) itemView.findViewById(R.id.tvCategory);
            tvCategory.setText(category.getName());
        }

        @Override
        public void onClick(View v) {
            delegate.onCategoryClick(category);
        }
    }
}
