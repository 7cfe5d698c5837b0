/*
 * Keeps the POS activity's tab selection in step with its ViewPager2 pages.
 */
package app.pos.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.evnotor.mobilepos.activities.pos.POSActivity;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final POSActivity activity;

    public PageChangeListener(final POSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int position) {
        super.onPageSelected(position);
        final int tabMode;
        // Page 1 maps to tab mode 2, and every other page, including page 0, maps to tab mode 1.
        if (position == 1) {
            tabMode = 2;
        } else {
            tabMode = 1;
        }
        activity.selectTab(tabMode);
    }
}
