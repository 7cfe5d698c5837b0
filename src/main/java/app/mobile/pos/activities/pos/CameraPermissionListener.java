/*
 * Dexter multi-permission callback for POSActivity that turns the camera result into one of three
 * outcomes. If everything is granted, the barcode scanner is started for a result. If any
 * permission is permanently denied, a dialog appears whose positive button goes through
 * OpenSettingsListener. An ordinary denial does nothing. The rationale callback shows no
 * explanation and resumes the request at once.
 */
package app.mobile.pos.activities.pos;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.evnotor.mobilepos.R;
import com.evnotor.mobilepos.activities.pos.POSActivity;
import com.evnotor.mobilepos.activities.pos.POSBarcodeScannerActivity;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import app.pos.callbacks.CancelClickListener;
import app.pos.callbacks.OpenSettingsListener;

/**
 * Opens the scanner once the camera is allowed; a permanently denied camera offers the app's settings page.
 */
public final class CameraPermissionListener implements MultiplePermissionsListener {
    public final POSActivity activity;

    public CameraPermissionListener(POSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report.areAllPermissionsGranted()) {
            // The scanned item comes back through onActivityResult under result code 1002.
            activity.startActivityForResult(new Intent(activity, POSBarcodeScannerActivity.class), 1002);
        } else if (report.isAnyPermissionPermanentlyDenied()) {
            // Reached only when the system will no longer show its own prompt; the negative button
            // uses one shared CancelClickListener instance.
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.app_name)
                    .setMessage(R.string.camera_permission_needed)
                    .setPositiveButton(R.string.go_to_settings, new OpenSettingsListener(activity))
                    .setNegativeButton(R.string.cancel, CancelClickListener.INSTANCE)
                    .show();
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
        // Resumes the system prompt immediately, with no rationale shown first.
        token.continuePermissionRequest();
    }
}
