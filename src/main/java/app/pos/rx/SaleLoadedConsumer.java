/*
 * RxJava consumer that posts false to successData and then posts the received sale to saleData on
 * the SaleListViewModel.
 */
package app.pos.rx;

import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity;

import io.reactivex.functions.Consumer;

public final class SaleLoadedConsumer implements Consumer<SaleEntity> {
    public final SaleListViewModel viewModel;

    public SaleLoadedConsumer(SaleListViewModel saleListViewModel) {
        viewModel = saleListViewModel;
    }

    @Override
    public void accept(SaleEntity it) {
        viewModel.successData.postValue(false);
        viewModel.saleData.postValue(it);
    }
}
