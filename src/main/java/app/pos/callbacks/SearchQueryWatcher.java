/*
 * Runs an inventory search by name as the search field changes. Text with leading or trailing
 * spaces is first rewritten in trimmed form, which fires this watcher again with the clean text.
 * Non-empty text starts a repository query on the io scheduler, and its results and errors go to
 * handlers bound to the inventory view model. Empty text clears the adapter's list.
 */
package app.pos.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.pos.POSSearchActivity;
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity;
import com.evnotor.mobilepos.util.mdetect.MMEditText;

import java.util.ArrayList;
import java.util.List;

import app.sale.adapter.InventorySearchAdapter;
import app.pos.rx.InventoryViewModel;
import app.pos.rx.ReportInventoryError;
import app.pos.rx.ShowInventorySearchLoading;
import app.pos.rx.InventorySearchConsumer;

public final class SearchQueryWatcher implements TextWatcher {

    public final POSSearchActivity activity;

    public SearchQueryWatcher(final POSSearchActivity activity) {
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
        final String query = ((MMEditText) activity.findCachedViewById(R.id.etSearch)).getText().toString();

        // Returning here leaves the query to the nested call that setText triggers, so " hello "
        // is searched once, as "hello".
        if (!query.equals(query.trim())) {
            ((MMEditText) activity.findCachedViewById(R.id.etSearch)).setText(query.trim());
            return;
        }

        if (!String.valueOf(s).equals("")) {
            final InventoryViewModel inventoryViewModel = activity.getInventoryViewModel();
            // The query is the CharSequence passed in; once past the trim step it matches the
            // field's text.
            final String name = String.valueOf(s);
            final io.reactivex.Single<List<InventoryEntity>> search = inventoryViewModel.inventoryRepository.getSome(name);
            final io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
            final io.reactivex.disposables.Disposable disposable = search.subscribeOn(scheduler).observeOn(scheduler)
                    .doOnSubscribe(new ShowInventorySearchLoading(inventoryViewModel))
                    .subscribe(new InventorySearchConsumer(inventoryViewModel), new ReportInventoryError(inventoryViewModel));
            inventoryViewModel.addDisposable(disposable);
        } else {
            final InventorySearchAdapter adapter = activity.posSearchItemAdapter;
            // A fresh empty list plus a full refresh clears old results without running a query.
            adapter.items = new ArrayList<>();
            adapter.notifyDataSetChanged();
        }
    }
}
