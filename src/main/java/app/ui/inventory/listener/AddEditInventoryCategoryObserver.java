/*
 * Applies a category to the add/edit inventory screen. A non-null entity becomes the activity's
 * current category, and its name fills the category field.
 */
package app.ui.inventory.listener;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.inventory.AddEditInventoryActivity;
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity;
import com.evnotor.mobilepos.util.mdetect.MMEditText;

public final class AddEditInventoryCategoryObserver implements Observer<CategoryEntity> {
    public final AddEditInventoryActivity activity;

    public AddEditInventoryCategoryObserver(AddEditInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CategoryEntity it) {
        // Null leaves the previous category and the field text untouched.
        if (it != null) {
            activity.category = it;
            ((MMEditText) activity.getViewById(R.id.etCategory)).setText(it.getName());
        }
    }
}
