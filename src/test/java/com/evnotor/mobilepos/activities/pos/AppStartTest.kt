/*
 * Checks that the package's launch intent resolves to POSActivity and that its two tabs work.
 * Choosing Functions moves the ViewPager2 to page 1, turns that label white and hides the search
 * and scan menu items, and each Functions card then starts its own activity. Setting the pager
 * back to page 0 turns the POS label white and brings both menu items back.
 */
package com.evnotor.mobilepos.activities.pos

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.activities.category.CategoryActivity
import com.evnotor.mobilepos.activities.inventory.InventoryActivity
import com.evnotor.mobilepos.activities.salehistory.SaleHistoryActivity
import com.evnotor.mobilepos.activities.setting.SettingActivity
import com.evnotor.mobilepos.resetApp
import com.evnotor.mobilepos.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() {
        resetApp()
    }

    @Test
    fun theLauncherSwitchesTabsAndEachFunctionsCardOpensItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(POSActivity::class.java.name, launch.component!!.className)
        val pos = Robolectric.buildActivity(POSActivity::class.java, launch).setup().get()
        // The menu is captured once, so later visibility checks read the same Menu the activity
        // changes.
        val menu = shadowOf(pos).optionsMenu
        val white = ContextCompat.getColor(pos, R.color.white)

        pos.findViewById<View>(R.id.tvFunctioning).performClick()
        // cvSetting only exists once the Functions page has been created.
        waitUntil { pos.findViewById<View>(R.id.cvSetting) != null }
        assertEquals(1, pos.findViewById<ViewPager2>(R.id.vpPos).currentItem)
        assertEquals(white, pos.findViewById<TextView>(R.id.tvFunctioning).currentTextColor)
        assertFalse(menu.findItem(R.id.menuItemSearch).isVisible || menu.findItem(R.id.menuItemScan).isVisible)

        // Maps each card id to the activity class its click is expected to start.
        val cards = mapOf(R.id.cvInventory to InventoryActivity::class.java, R.id.cvCategory to CategoryActivity::class.java,
            R.id.cvSaleHistory to SaleHistoryActivity::class.java, R.id.cvSetting to SettingActivity::class.java)
        for ((card, screen) in cards) {
            pos.findViewById<View>(card).performClick()
            // nextStartedActivity consumes the intent, so each pass sees only the start caused by
            // its own click.
            assertEquals(screen.name, shadowOf(pos).nextStartedActivity.component!!.className)
        }

        // The page is changed directly on the pager, and the test then waits for the POS label to
        // turn white before checking the menu.
        pos.findViewById<ViewPager2>(R.id.vpPos).currentItem = 0
        waitUntil { pos.findViewById<TextView>(R.id.tvPOS).currentTextColor == white }
        assertTrue(menu.findItem(R.id.menuItemSearch).isVisible && menu.findItem(R.id.menuItemScan).isVisible)
    }
}
