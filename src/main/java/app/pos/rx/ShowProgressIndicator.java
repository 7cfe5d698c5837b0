/*
 * Takes the subscription's Disposable, in RxJava's doOnSubscribe shape, ignores it and posts true
 * to the CategoryViewModel's successData.
 */
package app.pos.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowProgressIndicator implements Consumer<Disposable> {
    public final CategoryViewModel viewModel;

    public ShowProgressIndicator(CategoryViewModel categoryViewModel) {
        viewModel = categoryViewModel;
    }

    @Override
    public void accept(Disposable it) {
        viewModel.successData.postValue(true);
    }
}
