package app.pos.rx;

import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Posts false to successData, then the received sale list to salesData. An empty list is
 * posted too.
 */
public final class SaleHistoryConsumer implements Consumer<List<SaleEntity>> {
    public final SaleListViewModel viewModel;

    public SaleHistoryConsumer(SaleListViewModel saleListViewModel) {
        viewModel = saleListViewModel;
    }

    @Override
    public void accept(List<SaleEntity> it) {
        viewModel.successData.postValue(false);
        viewModel.salesData.postValue(it);
    }
}
