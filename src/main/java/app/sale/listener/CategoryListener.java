/*
 * Callback fired when a category row is clicked in a list.
 */
package app.sale.listener;

import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity;

public interface CategoryListener {
    void onCategoryClick(CategoryEntity categoryEntity);
}
