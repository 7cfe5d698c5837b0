package app.pos.rx;

import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity;

import io.reactivex.functions.Consumer;

/**
 * Posts false to the inventory view model's loadingData, then the received CategoryEntity to its
 * categoryData. postValue lets this run off the main thread.
 */
public final class InventoryCategoryLoadedConsumer implements Consumer<CategoryEntity> {
    public final InventoryViewModel viewModel;

    public InventoryCategoryLoadedConsumer(InventoryViewModel inventoryViewModel) {
        viewModel = inventoryViewModel;
    }

    @Override
    public void accept(CategoryEntity it) {
        viewModel.loadingData.postValue(false);
        viewModel.categoryData.postValue(it);
    }
}
