/*
 * Maps a Functions card to a screen by its position in SCREENS and starts that screen from the
 * fragment's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnotor.mobilepos.activities.category.CategoryActivity;
import com.evnotor.mobilepos.activities.inventory.InventoryActivity;
import com.evnotor.mobilepos.activities.salehistory.SaleHistoryActivity;
import com.evnotor.mobilepos.activities.setting.SettingActivity;

import app.pos.checkout.FunctionsFragment;

/**
 * Opens the screen of the tapped Functions card: 0 inventory, 1 category, 2 sale history, 3 setting.
 */
public final class CardClickListener implements View.OnClickListener {
    /**
     * Array order must match the indices the cards are given: index 2 starts SaleHistoryActivity.
     */
    private static final Class<?>[] SCREENS = {
            InventoryActivity.class, CategoryActivity.class, SaleHistoryActivity.class, SettingActivity.class
    };
    public final int index;
    public final FunctionsFragment fragment;

    public CardClickListener(int index, FunctionsFragment fragment) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // An index outside 0..3 throws ArrayIndexOutOfBoundsException at tap time. requireContext
        // throws IllegalStateException if the fragment is detached.
        fragment.startActivity(new Intent(fragment.requireContext(), SCREENS[index]));
    }
}
