/*
 * Watches the paid amount field on checkout and keeps the change field equal to paid minus the
 * activity's total. It also removes any spaces typed into the paid field. Only onTextChanged does
 * any work.
 */
package app.pos.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.pos.POSCheckoutActivity;
import com.evnotor.mobilepos.util.mdetect.MMEditText;

public final class PaidAmountWatcher implements TextWatcher {

    public final POSCheckoutActivity activity;

    public PaidAmountWatcher(final POSCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // The text is read back from the field itself, while the empty and lone-dot checks below
        // use the CharSequence passed in.
        final String etPaidAmountStr = ((MMEditText) activity.findCachedViewById(R.id.etPaidAmount)).getText().toString();
        // setText with the spaces removed calls this watcher again. Change is not computed on this
        // pass.
        if (etPaidAmountStr.contains(" ")) {
            ((MMEditText) activity.findCachedViewById(R.id.etPaidAmount)).setText(etPaidAmountStr.replace(" ", ""));
        } else if (!String.valueOf(s).equals("") && !String.valueOf(s).equals(".")) {
            // Paid 50 against a total of 42.5 shows 7.5, and a paid value below the total gives a
            // negative result. An empty field or a lone dot, which parseDouble cannot read, shows
            // 0 instead.
            final double diff = Double.parseDouble(((MMEditText) activity.findCachedViewById(R.id.etPaidAmount)).getText().toString()) - activity.totalAmount;
            ((MMEditText) activity.findCachedViewById(R.id.etChangeAmount)).setText(String.valueOf(diff));
        } else {
            ((MMEditText) activity.findCachedViewById(R.id.etChangeAmount)).setText("0");
        }
    }
}
