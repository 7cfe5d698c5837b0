/*
 * RxJava consumer that, on receiving the sale items, posts false to successData and then posts the
 * same list, possibly empty, to saleItemsData on the SaleDetailViewModel.
 */
package app.pos.rx;

import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class CheckoutItemsConsumer implements Consumer<List<SaleItemEntity>> {
    public final SaleDetailViewModel viewModel;

    public CheckoutItemsConsumer(SaleDetailViewModel saleDetailViewModel) {
        viewModel = saleDetailViewModel;
    }

    @Override
    public void accept(List<SaleItemEntity> it) {
        viewModel.successData.postValue(false);
        viewModel.saleItemsData.postValue(it);
    }
}
