/*
 * Stores a language code through the SettingActivity's languageHelper, closes the dialog and
 * rebuilds the app from POSActivity in a fresh task.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.evnotor.mobilepos.activities.pos.POSActivity;
import com.evnotor.mobilepos.activities.setting.SettingActivity;

import app.ui.dialog.LanguageDialog;

/**
 * Saves the chosen language (0 English, 1 Myanmar) and starts POSActivity anew, which applies it.
 */
public final class LanguageClickListener implements View.OnClickListener {
    public final int language;
    public final SettingActivity activity;
    public final LanguageDialog dialog;

    public LanguageClickListener(int language, SettingActivity activity, LanguageDialog dialog) {
        this.language = language;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 1 maps to "my"; any other value, such as 2, stores "en".
        activity.languageHelper.putString("lang_type", language == 1 ? "my" : "en");
        dialog.dismiss();
        Intent intent = new Intent(activity, POSActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every screen already on the back stack, so none
        // of them stays built with the old language.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
