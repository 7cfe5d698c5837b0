/*
 * Filters search results down to items with stock on hand and passes them to the search adapter.
 */
package app.pos.callbacks;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.pos.POSSearchActivity;
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity;

import java.util.ArrayList;
import java.util.List;

public final class SearchResultsObserver implements Observer<List<? extends InventoryEntity>> {

    public final POSSearchActivity activity;

    public SearchResultsObserver(final POSSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final List<? extends InventoryEntity> it) {
        if (it.size() >= 0) {
            final ArrayList<InventoryEntity> posSearchItemCollection = new ArrayList<>(0);
            for (final InventoryEntity posSearchItem : it) {
                // On-hand quantity is parsed as an integer and only values above zero are kept, so
                // quantities 3, 0 and -1 leave one item.
                if (Integer.parseInt(String.valueOf(posSearchItem.getOnHandQuantity())) > 0) {
                    posSearchItemCollection.add(posSearchItem);
                }
            }
            activity.posSearchItemAdapter.setItems(posSearchItemCollection);
        }
    }
}
