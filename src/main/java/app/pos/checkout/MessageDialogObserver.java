/*
 * Observer that shows each received string as the message of the fragment's confirm dialog, titled
 * with the app name and labelled OK and Cancel. The positive button gets a DismissClickListener.
 * Content, listener and show each fetch the dialog again through PosFragment.getConfirmDialog
 * rather than reusing the local reference.
 */
package app.pos.checkout;

import androidx.lifecycle.Observer;

import app.ui.dialog.ConfirmDialog;

import com.evnotor.mobilepos.R;

public final class MessageDialogObserver implements Observer<String> {
    public final PosFragment fragment;

    public MessageDialogObserver(PosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(String it) {
        //show alert message

        ConfirmDialog confirmDialog1 = PosFragment.getConfirmDialog(fragment);
        String btnPositive = fragment.getString(R.string.ok);
        String btnNegative = fragment.getString(R.string.cancel);
        confirmDialog1.setDialogContent(btnPositive, btnNegative, it, fragment.getString(R.string.app_name), false);

        PosFragment.getConfirmDialog(fragment).setOnPositiveClickListener(new DismissClickListener(this));
        PosFragment.getConfirmDialog(fragment).show();
    }
}
