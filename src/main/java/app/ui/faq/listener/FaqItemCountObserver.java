/*
 * Shows a short toast with the number of FAQ items each time the observed list changes.
 */
package app.ui.faq.listener;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.faq.FAQActivity;

import java.util.List;

public final class FaqItemCountObserver implements Observer<List> {
    public final FAQActivity activity;

    public FaqItemCountObserver(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List it) {
        // size() is called on the list directly, so the list must be non-null; three items give a
        // toast reading 3.
        Toast.makeText(
                activity,
                String.valueOf(it.size()),
                Toast.LENGTH_SHORT
        ).show();
    }
}
