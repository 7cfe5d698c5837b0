/*
 * Closes the category list screen's confirm dialog on a positive-button click. It looks the
 * activity up through the CategoryMessageObserver that built it.
 */
package app.ui.category.listener;

import android.view.View;

import com.evnotor.mobilepos.activities.category.CategoryActivity;

public final class CategoryDismissListener implements View.OnClickListener {
    public final CategoryMessageObserver observer;

    public CategoryDismissListener(CategoryMessageObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View v) {
        CategoryActivity.getConfirmDialog(observer.activity).dismiss();
    }
}
