/*
 * Switches the POSActivity's vpPos pager to this tab's index when the tab is tapped.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.pos.POSActivity;

/**
 * Shows the pager page of the tapped tab: 0 POS, 1 Functions.
 */
public final class TabClickListener implements View.OnClickListener {
    public final int index;
    public final POSActivity activity;

    public TabClickListener(int index, POSActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * setCurrentItem without a second argument scrolls smoothly to the page.
     */
    @Override
    public final void onClick(View v) {
        ((ViewPager2) activity.findViewById(R.id.vpPos)).setCurrentItem(index);
    }
}
