/*
 * Dexter multi-permission callback for AddEditInventoryActivity that turns the camera result into
 * either the inventory barcode scanner or a dialog offering the settings page. All dialog texts
 * are resolved through activity.getString before they reach the builder. The rationale callback
 * skips any explanation and resumes the request at once.
 */
package app.pos.main.ui.listener;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.inventory.AddEditInventoryActivity;
import com.evnotor.mobilepos.activities.inventory.InventoryBarcodeScannerActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.ui.inventory.listener.CancelDialogListener;
import app.ui.inventory.listener.SettingsOpenerDialogListener;

/**
 * Opens the inventory barcode scanner once the camera permission is granted; when it is
 * permanently denied, offers the app's settings page instead.
 */
public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final AddEditInventoryActivity activity;

    public CameraPermissionListener(AddEditInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // The scanner answers with result code 1004, read in the activity's onActivityResult.
            activity.startActivityForResult(new Intent(activity, InventoryBarcodeScannerActivity.class), 1004);
        }
        // Checked independently of the granted case; a permanent denial means not all permissions
        // are granted, so only one branch acts.
        if (report.isAnyPermissionPermanentlyDenied()) {
            // The positive button hands off to SettingsOpenerDialogListener with the activity; the
            // negative button uses one shared CancelDialogListener instance.
            new AlertDialog.Builder(activity)
                    .setTitle(activity.getString(R.string.app_name))
                    .setMessage(activity.getString(R.string.camera_permission_needed))
                    .setPositiveButton(activity.getString(R.string.go_to_settings), new SettingsOpenerDialogListener(activity))
                    .setNegativeButton(activity.getString(R.string.cancel), CancelDialogListener.instance)
                    .show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Resumes the system prompt immediately, with no rationale shown first.
        token.continuePermissionRequest();
    }
}
