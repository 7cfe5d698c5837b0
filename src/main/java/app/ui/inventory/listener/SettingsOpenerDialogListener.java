/*
 * Closes the clicked dialog and sends the user to this app's details page in the system settings,
 * launched from the add/edit inventory screen.
 */
package app.ui.inventory.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.evnotor.mobilepos.activities.inventory.AddEditInventoryActivity;

public final class SettingsOpenerDialogListener implements DialogInterface.OnClickListener {
    public final AddEditInventoryActivity activity;

    public SettingsOpenerDialogListener(AddEditInventoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog is cancelled first, so it is no longer showing when the screen returns from
        // settings.
        dialog.cancel();
        // Opens this app's details page in the system settings
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI carrying this app's package name selects whose details page opens.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // The result comes back to the activity's onActivityResult under request code 1003.
        activity.startActivityForResult(intent, 1003);
    }
}
