/*
 * RxJava consumer that, for each emitted sale, posts false to successData and then posts that sale
 * to saleData on the SaleDetailViewModel.
 */
package app.pos.rx;

import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity;

import io.reactivex.functions.Consumer;

public final class CheckoutSaleConsumer implements Consumer<SaleEntity> {
    public final SaleDetailViewModel viewModel;

    public CheckoutSaleConsumer(SaleDetailViewModel saleDetailViewModel) {
        viewModel = saleDetailViewModel;
    }

    @Override
    public void accept(SaleEntity it) {
        viewModel.successData.postValue(false);
        viewModel.saleData.postValue(it);
    }
}
