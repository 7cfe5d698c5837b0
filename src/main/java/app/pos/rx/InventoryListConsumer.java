/*
 * RxJava consumer that, on receiving a list of inventory entries, posts false to loadingData first
 * and then posts the same list to inventoriesData.
 */
package app.pos.rx;

import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class InventoryListConsumer implements Consumer<List<InventoryEntity>> {
    public final InventoryViewModel viewModel;

    public InventoryListConsumer(InventoryViewModel inventoryViewModel) {
        viewModel = inventoryViewModel;
    }

    @Override
    public void accept(List<InventoryEntity> it) {
        viewModel.loadingData.postValue(false);
        viewModel.inventoriesData.postValue(it);
    }
}
