/*
 * Shows the settings screen with up navigation and sends taps on the language row to a
 * SettingClickListener that is given this activity.
 */
package com.evnotor.mobilepos.activities.setting

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.prefs.PreferenceStore
import app.setting.click.SettingClickListener
import com.evnotor.mobilepos.R
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity : AppCompatActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    // Created in onCreate from this activity; reading it before then throws
    // UninitializedPropertyAccessException.
    lateinit var languageHelper: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        languageHelper = PreferenceStore(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        layoutLang.setOnClickListener(SettingClickListener(this))
    }

    // The home arrow triggers back navigation, and super's result is still returned afterwards.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
