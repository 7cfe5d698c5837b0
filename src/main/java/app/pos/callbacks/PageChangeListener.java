package app.pos.callbacks;

import androidx.viewpager2.widget.ViewPager2;

import com.evnotor.mobilepos.activities.pos.POSActivity;

/**
 * Maps the selected ViewPager2 page to a tab colour mode for the activity.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    public final POSActivity activity;

    public PageChangeListener(final POSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(final int position) {
        super.onPageSelected(position);
        final int tabMode;
        POSActivity posActivity;
        // Page 1 uses mode 2. Every other page, including 0 and any later one, uses mode 1.
        if (position == 1) {
            posActivity = this.activity;
            tabMode = 2;
        } else {
            posActivity = this.activity;
            tabMode = 1;
        }
        posActivity.selectTab(tabMode);
    }
}
