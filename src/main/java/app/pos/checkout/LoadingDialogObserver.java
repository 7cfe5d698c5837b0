/*
 * Observer that shows the fragment's loading dialog on true and dismisses it on false or null,
 * because only Boolean.TRUE counts as loading.
 */
package app.pos.checkout;


import androidx.lifecycle.Observer;

public final class LoadingDialogObserver implements Observer<Boolean> {
    public final PosFragment fragment;

    public LoadingDialogObserver(PosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean loading) {
        //is loading

        if (Boolean.TRUE.equals(loading)) {
            fragment.loadingDialog.show();
        } else {
            fragment.loadingDialog.dismiss();
        }
    }
}
