package app.ui.inventory.listener;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.inventory.AddEditInventoryActivity;
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity;
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity;
import com.evnotor.mobilepos.util.mdetect.MMEditText;

import app.pos.rx.ErrorHandler;
import app.pos.rx.InventoryViewModel;
import app.pos.rx.ShowLoadingAction;
import app.pos.rx.SuccessHandler;

import r.a.p_2;
import r.a.q_2;

/**
 * Fills the inventory form, then starts a separate load for the item's category.
 */
public final class AddEditInventoryEntityObserver implements Observer<InventoryEntity> {
    public final AddEditInventoryActivity activity;

    public AddEditInventoryEntityObserver(AddEditInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(InventoryEntity it) {
        // Null emissions are ignored. Neither the fields nor the category request are touched.
        if (it != null) {
            AddEditInventoryActivity activity = this.activity;
            // The entity is stored on the activity before any field is filled.
            activity.inventory = it;
            ((MMEditText) activity.getViewById(R.id.etBarcode)).setText(AddEditInventoryActivity.getInventory(this.activity).getBarcode());
            ((MMEditText) this.activity.getViewById(R.id.etName)).setText(AddEditInventoryActivity.getInventory(this.activity).getName());
            ((MMEditText) this.activity.getViewById(R.id.etDescription)).setText(AddEditInventoryActivity.getInventory(this.activity).getDescription());
            ((MMEditText) this.activity.getViewById(R.id.etPrice)).setText(AddEditInventoryActivity.getInventory(this.activity).getPrice());
            ((MMEditText) this.activity.getViewById(R.id.etOnHandQuantity)).setText(AddEditInventoryActivity.getInventory(this.activity).getOnHandQuantity());

            // Load the inventory's category from the repository
            InventoryViewModel viewModel = this.activity.getViewModel();
            // The category value must read as a decimal long: "12" gives 12L. Anything else, such
            // as "abc", makes parseLong throw NumberFormatException before any request starts.
            long categoryId = Long.parseLong(String.valueOf(AddEditInventoryActivity.getInventory(this.activity).getCategory()));
            q_2<CategoryEntity> category = viewModel.categoryRepository.getOne(categoryId);
            p_2 scheduler = r.a.y.a.b_3;
            // The loading, success and error handlers all report back to the view model, not to
            // this observer.
            r.a.u.c disposable = category
                    .f(scheduler)
                    .b(scheduler)
                    .a(new ShowLoadingAction<>(viewModel))
                    .c(
                            new SuccessHandler<>(viewModel),
                            new ErrorHandler<>(viewModel)
                    );
            // The returned handle is given to the view model so the request is not left untracked.
            viewModel.addDisposable(disposable);
        }
    }
}
