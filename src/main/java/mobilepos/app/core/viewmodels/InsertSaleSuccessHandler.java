package mobilepos.app.core.viewmodels;

import app.pos.rx.SaleDetailViewModel;
import io.reactivex.functions.Consumer;

/**
 * Posts false to successData, then the id of the stored sale to saleIdData.
 */
public final class InsertSaleSuccessHandler implements Consumer<Long> {
    public final SaleDetailViewModel viewModel;

    public InsertSaleSuccessHandler(SaleDetailViewModel saleDetailViewModel) {
        viewModel = saleDetailViewModel;
    }

    @Override
    public void accept(Long it) {
        viewModel.successData.postValue(false);
        viewModel.saleIdData.postValue(it);
    }
}
