/*
 * Success callback for FaqViewModel that ends loading before handing the list on. postValue lets
 * it run on whatever thread the stream uses; observers still receive values on the main thread.
 */
package app.mobile.pos.viewmodel;

import com.evnotor.mobilepos.data.remotedatasource.response.networkvo.FAQVO;

import java.util.List;

import app.pos.rx.FaqViewModel;
import io.reactivex.functions.Consumer;

/**
 * Posts false to loadingData, then the received FAQ list to faqsData.
 */
public final class FaqsSuccessConsumer implements Consumer<List<FAQVO>> {
    public final FaqViewModel viewModel;

    public FaqsSuccessConsumer(FaqViewModel faqViewModel) {
        viewModel = faqViewModel;
    }

    @Override
    public void accept(List<FAQVO> it) {
        viewModel.loadingData.postValue(false);
        viewModel.faqsData.postValue(it);
    }
}
