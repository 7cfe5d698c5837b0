/*
 * RxJava consumer that posts false to loadingData and then posts the received inventory entry to
 * inventoryData, the same field InventoryLoadedConsumer writes.
 */
package app.pos.rx;

import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity;

import io.reactivex.functions.Consumer;

public final class ScannedInventoryConsumer implements Consumer<InventoryEntity> {
    public final InventoryViewModel viewModel;

    public ScannedInventoryConsumer(InventoryViewModel inventoryViewModel) {
        viewModel = inventoryViewModel;
    }

    @Override
    public void accept(InventoryEntity it) {
        viewModel.loadingData.postValue(false);
        viewModel.inventoryData.postValue(it);
    }
}
