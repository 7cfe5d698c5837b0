/*
 * Shows a failed Dexter permission request as a short toast, using the error's toString text and
 * the held POSActivity as the toast's context.
 */
package app.mobile.pos.activities.pos;

import android.widget.Toast;

import com.evnotor.mobilepos.activities.pos.POSActivity;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

/**
 * Tells the user when the permission request itself failed.
 */
public final class CameraPermissionErrorListener implements PermissionRequestErrorListener {
    public final POSActivity activity;

    public CameraPermissionErrorListener(POSActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(DexterError error) {
        Toast.makeText(activity, error.toString(), Toast.LENGTH_SHORT).show();
    }
}
