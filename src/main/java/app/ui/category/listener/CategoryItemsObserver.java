/*
 * Pushes each new list of category items into the activity's adapter, passing the list on as
 * received so it replaces what was shown.
 */
package app.ui.category.listener;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.category.CategoryActivity;

import java.util.List;

public final class CategoryItemsObserver implements Observer<List> {
    public final CategoryActivity activity;

    public CategoryItemsObserver(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List items) {
        activity.categoryItemAdapter.setItems(items);
    }
}
