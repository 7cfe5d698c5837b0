/*
 * Error callback that clears FaqViewModel's loading flag before posting the Throwable's message.
 * getMessage can be null, and postValue works from a background thread.
 */
package app.mobile.pos.viewmodel;

import app.pos.rx.FaqViewModel;
import io.reactivex.functions.Consumer;

/**
 * Posts false to loadingData, then the failure's message to errorData.
 */
public final class FaqsErrorConsumer implements Consumer<Throwable> {
    public final FaqViewModel viewModel;

    public FaqsErrorConsumer(FaqViewModel faqViewModel) {
        viewModel = faqViewModel;
    }

    @Override
    public void accept(Throwable it) {
        viewModel.loadingData.postValue(false);
        viewModel.errorData.postValue(it.getMessage());
    }
}
