/*
 * Runs once the checkout sale row has been saved and its id delivered. It stamps each sale item
 * with that id and a creation time, then writes each item's reduced stock back through the
 * inventory repository. It also inserts the items through the sale item repository. All work is
 * subscribed on the io scheduler, with loading, completion and error handlers tied to the
 * inventory and sale detail view models, and their addDisposable calls take the subscriptions.
 */
package app.pos.callbacks;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.activities.pos.POSCheckoutActivity;
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity;

import java.util.List;

import mobilepos.app.core.viewmodels.InsertSaleItemsCompleteHandler;
import app.pos.rx.ReportSaleItemsError;
import app.pos.rx.ShowCheckoutLoading;
import app.pos.rx.InventoryViewModel;
import app.pos.rx.SaleDetailViewModel;
import app.pos.rx.ResetInventoryState;
import app.pos.rx.ReportInventoryUpdateError;
import app.pos.rx.ShowInventoryLoading;

public final class SaleSaveObserver implements Observer<Long> {

    public final POSCheckoutActivity activity;

    public SaleSaveObserver(final POSCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Long saleId) {
        activity.saleId = saleId;
        // A null id skips every step and leaves the items unchanged.
        if (activity.saleId != null) {
            for (final SaleItemEntity saleItemEntity : activity.saleItemList) {
                saleItemEntity.setSaleId(activity.saleId);
                // Each item gets its own currentTimeMillis call, so the stamps in one delivery can
                // differ by a few milliseconds.
                saleItemEntity.setCreatedAt(String.valueOf(System.currentTimeMillis()));
            }

            if (activity.saleItemList.size() > 0) {
                // Reduce the stock of every sold item, then store the sale items
                for (final SaleItemEntity saleItemEntity : activity.saleItemList) {
                    final InventoryViewModel inventoryViewModel = activity.inventoryViewModelDelegate.getValue();
                    final long oldId = saleItemEntity.getOldId();
                    // The new stock is on-hand minus sold, parsed as integers and stored as text,
                    // so on-hand 10 with quantity 3 gives "7".
                    final String itemQuantity = String.valueOf(Integer.parseInt(saleItemEntity.getOnHandQuantity()) - Integer.parseInt(saleItemEntity.getQuantity()));
                    // Each update is its own subscription, and the insert below is not chained to
                    // them, so they may run at the same time on io threads.
                    final io.reactivex.Completable updateQuantity = inventoryViewModel.inventoryRepository.updateQuantity(oldId, itemQuantity);
                    final io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                    final io.reactivex.disposables.Disposable disposable = updateQuantity.subscribeOn(scheduler).observeOn(scheduler)
                            .doOnSubscribe(new ShowInventoryLoading(inventoryViewModel))
                            .subscribe(new ResetInventoryState(inventoryViewModel), new ReportInventoryUpdateError(inventoryViewModel));
                    inventoryViewModel.addDisposable(disposable);
                }
                final SaleDetailViewModel saleDetailViewModel = activity.getSaleDetailViewModel();
                final List<SaleItemEntity> saleItemEntityList = activity.saleItemList;
                final io.reactivex.Completable insertSaleItems = saleDetailViewModel.saleItemRepository.insertSome(saleItemEntityList);
                final io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                final io.reactivex.disposables.Disposable disposable = insertSaleItems.subscribeOn(scheduler).observeOn(scheduler)
                        .doOnSubscribe(new ShowCheckoutLoading(saleDetailViewModel))
                        .subscribe(new InsertSaleItemsCompleteHandler(saleDetailViewModel), new ReportSaleItemsError(saleDetailViewModel));
                saleDetailViewModel.addDisposable(disposable);
            }
        }
    }
}
