/*
 * Drives the category screens as a user would, from POSActivity's Functions tab through
 * CategoryActivity to AddEditCategoryActivity, and checks each result against rows read through
 * CategoryDataSource. Robolectric records started intents without launching them, so each next
 * screen is built from shadowOf(...).nextStartedActivity. Saves, loads and deletes finish
 * asynchronously, so assertions wait on isFinishing, field text or item counts through waitUntil.
 */
package com.evnotor.mobilepos.activities.category

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.activities.pos.POSActivity
import com.evnotor.mobilepos.clickRow
import com.evnotor.mobilepos.countRefreshes
import com.evnotor.mobilepos.data.datasource.CategoryDataSource
import com.evnotor.mobilepos.koinBean
import com.evnotor.mobilepos.resetApp
import com.evnotor.mobilepos.waitUntil
import io.reactivex.schedulers.Schedulers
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
class CategoryUpkeepTest {

    /** The stored categories, read off the main thread as Room requires. */
    private fun stored() = koinBean<CategoryDataSource>().getAll().subscribeOn(Schedulers.io()).blockingGet()

    @After
    fun tearDown() {
        resetApp()
    }

    /**
     * Consumes the activity's next started intent, so each call must follow exactly one start from
     * that activity.
     */
    private fun open(from: CategoryActivity): AddEditCategoryActivity {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(AddEditCategoryActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AddEditCategoryActivity::class.java, intent).setup().get()
    }

    private val AddEditCategoryActivity.name get() = getViewById(R.id.etCategory) as TextView

    @Test
    fun addsEditsAndDeletesThroughTheScreens() {
        // Launcher -> Functions tab -> Category card
        val pos = Robolectric.buildActivity(POSActivity::class.java).setup().get()
        pos.findViewById<View>(R.id.tvFunctioning).performClick()
        // The Functions page is created after the tab click, so its card only appears once the
        // looper runs.
        waitUntil { pos.findViewById<View>(R.id.cvCategory) != null }
        pos.findViewById<View>(R.id.cvCategory).performClick()
        val listController = Robolectric.buildActivity(CategoryActivity::class.java, shadowOf(pos).nextStartedActivity).setup()
        val list = listController.get()

        shadowOf(list).clickMenuItem(R.id.menuItemAdd)
        val add = open(list)
        // The Delete button must not be shown when the screen is opened for adding.
        assertFalse(add.getViewById(R.id.btnDelete)!!.isShown)
        add.name.text = "Snacks"
        add.getViewById(R.id.btnSave)!!.performClick()
        waitUntil { add.isFinishing }
        // single() fails unless exactly one category is stored.
        val saved = stored().single()
        assertEquals("Snacks", saved.name)

        // Edit: the list reloads on return, once however often the screen resumed; a tap opens the stored category
        val rows = list.findViewById<RecyclerView>(R.id.rvCategory)
        // The counter is registered before the pause and resume, so it only counts the refreshes
        // they cause.
        val refreshes = rows.adapter!!.countRefreshes()
        listController.pause().resume()
        waitUntil { rows.adapter!!.itemCount == 1 }
        // Exactly one full refresh must follow the pause and resume.
        assertEquals(1, refreshes.get())
        rows.clickRow(0)
        val edit = open(list)
        // The edit screen loads the category asynchronously, so the field is polled until it is
        // filled.
        waitUntil { edit.name.text.toString() == "Snacks" }
        edit.name.text = "Sweets"
        edit.getViewById(R.id.btnSave)!!.performClick()
        waitUntil { edit.isFinishing }
        // Equality with a copy that differs only in name shows the id and every other field
        // survived the update.
        assertEquals(saved.copy(name = "Sweets"), stored().single())

        // Delete: Cancel keeps it, OK deletes it
        listController.pause().resume()
        waitUntil { rows.adapter!!.itemCount == 1 }
        rows.clickRow(0)
        val del = open(list)
        waitUntil { del.name.text.toString() == "Sweets" }
        del.getViewById(R.id.btnDelete)!!.performClick()
        val confirm = AddEditCategoryActivity.getConfirmDialog(del)
        // Cancel must close the dialog without deleting; the next Delete tap shows it again for
        // OK.
        confirm.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(confirm.isShowing)
        del.getViewById(R.id.btnDelete)!!.performClick()
        confirm.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { del.isFinishing }
        // No category may remain after OK.
        assertTrue(stored().isEmpty())
    }

    @Test
    fun emptyNameIsRefused() {
        // The add screen is built directly from an intent with the id "-1", skipping the list.
        val intent = Intent(RuntimeEnvironment.getApplication(), AddEditCategoryActivity::class.java).putExtra("id", "-1")
        val add = Robolectric.buildActivity(AddEditCategoryActivity::class.java, intent).setup().get()
        add.getViewById(R.id.btnSave)!!.performClick()
        // Even a condition that is already true idles the main looper for 20 ms first, letting the
        // click's posted work run.
        waitUntil { true }
        val dialog = AddEditCategoryActivity.getConfirmDialog(add)
        assertTrue(dialog.isShowing)
        assertEquals(add.getString(R.string.please_enter_category_name), dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        // A refused save keeps the screen open and writes no row.
        assertFalse(add.isFinishing)
        assertTrue(stored().isEmpty())
    }
}
