/*
 * Fills the add/edit inventory form from a loaded inventory entity and then starts loading that
 * item's category. The entity is stored on the activity, and its barcode, name, description, price
 * and on-hand quantity are copied into the text inputs. The category id is then fetched through
 * the view model's category repository as an RxJava Single. The view model's loading hook runs on
 * subscribe, and the category or the error goes to the view model's consumers. The subscription is
 * handed to the view model to keep.
 */
package app.ui.inventory.listener;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.inventory.AddEditInventoryActivity;
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity;
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity;
import com.evnotor.mobilepos.util.mdetect.MMEditText;

import app.pos.rx.InventoryCategoryLoadedConsumer;
import app.pos.rx.InventoryViewModel;
import app.pos.rx.ReportInventoryError;
import app.pos.rx.ShowInventoryLoading;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class AddEditInventoryEntityObserver implements Observer<InventoryEntity> {
    public final AddEditInventoryActivity activity;

    public AddEditInventoryEntityObserver(AddEditInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(InventoryEntity it) {
        // Null entities are ignored: no fields change and no category request starts.
        if (it != null) {
            // Stored first, since each field below is read back through the getInventory accessor.
            activity.inventory = it;
            ((MMEditText) activity.getViewById(R.id.etBarcode)).setText(AddEditInventoryActivity.getInventory(this.activity).getBarcode());
            ((MMEditText) this.activity.getViewById(R.id.etName)).setText(AddEditInventoryActivity.getInventory(this.activity).getName());
            ((MMEditText) this.activity.getViewById(R.id.etDescription)).setText(AddEditInventoryActivity.getInventory(this.activity).getDescription());
            ((MMEditText) this.activity.getViewById(R.id.etPrice)).setText(AddEditInventoryActivity.getInventory(this.activity).getPrice());
            ((MMEditText) this.activity.getViewById(R.id.etOnHandQuantity)).setText(AddEditInventoryActivity.getInventory(this.activity).getOnHandQuantity());

            // Load the inventory's category from the repository
            InventoryViewModel viewModel = this.activity.getViewModel();
            // The category value is turned into text and then parsed, so 42 becomes id 42L.
            // Non-numeric text, including a null printed as "null", throws NumberFormatException
            // before any request is made.
            long categoryId = Long.parseLong(String.valueOf(AddEditInventoryActivity.getInventory(this.activity).getCategory()));
            Single<CategoryEntity> category = viewModel.categoryRepository.getOne(categoryId);
            Scheduler scheduler = Schedulers.io();
            // Subscribing and observing both use the io scheduler, so the consumers run off the
            // main thread.
            Disposable disposable = category
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .doOnSubscribe(new ShowInventoryLoading(viewModel))
                    .subscribe(
                            new InventoryCategoryLoadedConsumer(viewModel),
                            new ReportInventoryError(viewModel)
                    );
            // Passing the disposable to the view model keeps a handle on the running request.
            viewModel.addDisposable(disposable);
        }
    }
}
