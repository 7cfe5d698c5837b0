/*
 * Reacts to the inventory item looked up for a scanned barcode on the scanner screen. The item is
 * stored on the activity first. A null item stops there, and an item with no stock only raises a
 * short toast. An item in stock opens a confirmation dialog that shows its name. Both dialog
 * buttons resume the camera preview, and only the positive one returns the item to the caller and
 * closes the screen.
 */
package app.pos.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.pos.POSBarcodeScannerActivity;
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity;

import app.ui.dialog.ConfirmDialog;

public final class BarcodeItemObserver implements Observer<InventoryEntity> {

    public final POSBarcodeScannerActivity activity;

    public BarcodeItemObserver(final POSBarcodeScannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final InventoryEntity inventoryItem) {
        // Assigned before the null check, so a null delivery also clears the item the activity
        // holds.
        activity.inventoryEntity = inventoryItem;
        if (inventoryItem != null) {
            // The quantity goes through String.valueOf and Integer.parseInt, so 0 or -2 takes the
            // toast branch and 5 takes the dialog branch.
            if (Integer.parseInt(String.valueOf(inventoryItem.getOnHandQuantity())) <= 0) {
                Toast.makeText(activity, activity.getString(R.string.items_have_not_left), Toast.LENGTH_SHORT).show();
            } else {
                final ConfirmDialog confirmDialog = new ConfirmDialog(activity);
                final String okText = activity.getString(R.string.ok);
                final String cancelText = activity.getString(R.string.cancel);
                final String message = activity.inventoryEntity.getName();
                String title = activity.getString(R.string.app_name);
                confirmDialog.setDialogContent(okText, cancelText, message, title, true);
                confirmDialog.setOnPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Both buttons restart the camera preview. Only OK also closes the scanner
                        // screen, handing the item back to POSActivity as result 1002.
                        POSBarcodeScannerActivity.getCodeScanner(activity).resumeCameraPreview(activity);
                        confirmDialog.dismiss();
                        // The extra is read from activity.inventoryEntity, which this observer set
                        // at the top of onChanged.
                        activity.setResult(1002, new Intent().putExtra("inventoryEntity", activity.inventoryEntity));
                        activity.finish();
                    }
                });
                confirmDialog.setOnNegativeClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        POSBarcodeScannerActivity.getCodeScanner(activity).resumeCameraPreview(activity);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
            }
        }
    }
}
