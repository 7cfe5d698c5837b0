/*
 * Mirrors a loading flag onto the category list screen's loading dialog: true shows it, and
 * anything else hides it.
 */
package app.ui.category.listener;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.category.CategoryActivity;

public final class CategoryLoadingObserver implements Observer<Boolean> {
    public final CategoryActivity activity;

    public CategoryLoadingObserver(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean it) {
        // Boolean.TRUE.equals avoids unboxing a null value and treats null as not loading.
        if (Boolean.TRUE.equals(it)) {
            activity.loadingDialog.show();
        } else {
            activity.loadingDialog.dismiss();
        }
    }
}
