/*
 * Shows a loaded category on the add/edit category screen: a non-null entity becomes the
 * activity's current category, and its name is copied into the category text field.
 */
package app.ui.category.listener;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.category.AddEditCategoryActivity;
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity;
import com.evnotor.mobilepos.util.mdetect.MMEditText;

public final class AddEditCategoryEntityObserver implements Observer<CategoryEntity> {
    public final AddEditCategoryActivity activity;

    public AddEditCategoryEntityObserver(AddEditCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(CategoryEntity it) {
        // A null entity changes nothing, so both the stored category and the field keep their
        // previous values.
        if (it != null) {
            // Must run first, because the name below is read back through the activity's
            // getCategory accessor.
            activity.category = it;
            ((MMEditText) activity.getViewById(R.id.etCategory)).setText(
                    AddEditCategoryActivity.getCategory(this.activity).getName()
            );
        }
    }
}
