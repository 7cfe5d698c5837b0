/*
 * Guards the move to checkout: a click starts POSCheckoutActivity only when the fragment's item
 * adapter holds at least one item. With an empty adapter it shows a ConfirmDialog with the
 * please_add_item message instead, and that dialog's positive button only dismisses it, through
 * DialogDismissListener.
 */
package app.pos.checkout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.dialog.ConfirmDialog;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.pos.POSCheckoutActivity;

public final class CheckoutClickListener implements View.OnClickListener {
    public final PosFragment fragment;

    public CheckoutClickListener(PosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        boolean flag;
        if (fragment.posItemAdapter.getItemCount() > 0) {
            flag = true;
        } else {
            String message = fragment.getString(R.string.please_add_item);
            Context context = fragment.requireContext();
            ConfirmDialog dialog = new ConfirmDialog(context);
            String btnPositive = fragment.getString(R.string.ok);
            String btnNegative = fragment.getString(R.string.cancel);
            dialog.setDialogContent(btnPositive, btnNegative, message, fragment.getString(R.string.app_name), false);
            dialog.setOnPositiveClickListener(new DialogDismissListener(dialog));
            dialog.show();
            flag = false;
        }
        // flag is true only on the non-empty branch, so this return keeps the activity from
        // opening behind the warning dialog.
        if (!flag) return;

        fragment.startActivity(new Intent(fragment.getContext(), POSCheckoutActivity.class));
    }
}
