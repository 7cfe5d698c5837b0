/*
 * Consumer of a Disposable, in RxJava's doOnSubscribe shape, that ignores it and posts true to the
 * CategoryViewModel's successData.
 */
package app.pos.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class ShowLoadingSpinner implements Consumer<Disposable> {
    public final CategoryViewModel viewModel;

    public ShowLoadingSpinner(CategoryViewModel categoryViewModel) {
        viewModel = categoryViewModel;
    }

    @Override
    public void accept(Disposable it) {
        viewModel.successData.postValue(true);
    }
}
