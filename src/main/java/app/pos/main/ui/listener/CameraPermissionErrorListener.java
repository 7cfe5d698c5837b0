package app.pos.main.ui.listener;

import android.util.Log;

import com.evnotor.mobilepos.activities.inventory.AddEditInventoryActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Logs a failed camera permission request of the inventory form.
 */
public final class CameraPermissionErrorListener implements PermissionRequestErrorListener {
    // The activity is taken for symmetry with CameraPermissionListener; only the log is written.
    public CameraPermissionErrorListener(AddEditInventoryActivity activity) {
    }

    @Override
    public void onError(DexterError error) {
        Log.e("MobilePOS", "Camera permission request failed: " + error);
    }
}
