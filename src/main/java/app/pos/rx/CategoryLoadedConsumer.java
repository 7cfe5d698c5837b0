/*
 * RxJava consumer that, for each emitted category, posts false to successData and then posts the
 * category to categoryData on the CategoryViewModel.
 */
package app.pos.rx;

import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity;

import io.reactivex.functions.Consumer;

public final class CategoryLoadedConsumer implements Consumer<CategoryEntity> {
    public final CategoryViewModel viewModel;

    public CategoryLoadedConsumer(CategoryViewModel categoryViewModel) {
        viewModel = categoryViewModel;
    }

    @Override
    public void accept(CategoryEntity it) {
        viewModel.successData.postValue(false);
        viewModel.categoryData.postValue(it);
    }
}
