/*
 * Opens a new language-choice dialog each time its view is clicked. The English and Myanmar
 * options get separate LanguageClickListener instances, each carrying its choice index, the
 * settings activity and the dialog.
 */
package app.setting.click;

import android.view.View;

import com.evnotor.mobilepos.activities.setting.SettingActivity;

import app.ui.dialog.LanguageDialog;

import unnamed.LanguageClickListener;

public final class SettingClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public SettingClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final LanguageDialog newLanguageDialog = new LanguageDialog(activity);
        // Indices 0 and 1 tell the two choices apart. Both listeners are assigned before show, so
        // they are set when the dialog appears.
        newLanguageDialog.onEnglishClickListener = new LanguageClickListener(0, activity, newLanguageDialog);
        newLanguageDialog.onMyanmarClickListener = new LanguageClickListener(1, activity, newLanguageDialog);
        newLanguageDialog.show();
    }
}
