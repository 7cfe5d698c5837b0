/*
 * Checks that picking a language in settings restarts the POS screen with its label in that
 * language. Each choice opens the settings screen, taps the language row, then taps a button in
 * the dialog that opens. The POS activity is then built from the intent settings started.
 */
package com.evnotor.mobilepos.activities.setting

import android.view.View
import android.widget.TextView
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.activities.pos.POSActivity
import com.evnotor.mobilepos.resetApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LanguageTest {

    @After
    fun tearDown() {
        resetApp()
    }

    /**
     * button is the view id to tap in the latest dialog.
     */
    private fun choose(button: Int): POSActivity {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.layoutLang).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        return Robolectric.buildActivity(POSActivity::class.java, shadowOf(setting).nextStartedActivity).setup().get()
    }

    @Test
    fun myanmarThenEnglishRestartThePosScreenInThatLanguage() {
        assertEquals("အရောင်း", choose(R.id.btnMyanmar).findViewById<TextView>(R.id.tvPOS).text.toString())
        // Runs after the Myanmar choice in the same test, so it checks switching back to English.
        assertEquals("POS", choose(R.id.btnEnglish).findViewById<TextView>(R.id.tvPOS).text.toString())
    }
}
