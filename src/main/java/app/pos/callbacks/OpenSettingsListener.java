/*
 * Dialog button handler that cancels the dialog and opens this app's details page in system
 * settings. The page is started for result with request code 1003, so the POS activity receives a
 * result when the user returns.
 */
package app.pos.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evnotor.mobilepos.activities.pos.POSActivity;

public final class OpenSettingsListener implements DialogInterface.OnClickListener {

    public final POSActivity activity;

    public OpenSettingsListener(final POSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, 1003);
    }
}
