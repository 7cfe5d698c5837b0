package com.evnotor.mobilepos.activities.category

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.activities.pos.POSActivity
import com.evnotor.mobilepos.data.datasource.CategoryDataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryUpkeepTest {

    private val categories get() = GlobalContext.get().koin.get<CategoryDataSource>()

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Idles the main looper until the condition holds; database work runs on Schedulers.io(). */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(5)
            shadowOf(getMainLooper()).idle()
        }
    }

    private fun open(from: CategoryActivity): AddEditCategoryActivity {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(AddEditCategoryActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AddEditCategoryActivity::class.java, intent).setup().get()
    }

    private val AddEditCategoryActivity.name get() = getViewById(R.id.etCategory) as TextView

    /** Lays out the list and taps its first row. */
    private fun RecyclerView.tapFirst() {
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun addsEditsAndDeletesThroughTheScreens() {
        // Launcher -> Functions tab -> Category card
        val pos = Robolectric.buildActivity(POSActivity::class.java).setup().get()
        pos.findViewById<View>(R.id.tvFunctioning).performClick()
        waitUntil { pos.findViewById<View>(R.id.cvCategory) != null }
        pos.findViewById<View>(R.id.cvCategory).performClick()
        val listController = Robolectric.buildActivity(CategoryActivity::class.java, shadowOf(pos).nextStartedActivity).setup()
        val list = listController.get()

        shadowOf(list).clickMenuItem(R.id.menuItemAdd)
        val add = open(list)
        assertFalse(add.getViewById(R.id.btnDelete)!!.isShown)
        add.name.text = "Snacks"
        add.getViewById(R.id.btnSave)!!.performClick()
        waitUntil { add.isFinishing }
        val saved = categories.getAll().blockingGet().single()
        assertEquals("Snacks", saved.name)

        listController.pause().resume()
        val rows = list.findViewById<RecyclerView>(R.id.rvCategory)
        waitUntil { rows.adapter!!.itemCount == 1 }
        rows.tapFirst()
        val edit = open(list)
        waitUntil { edit.name.text.toString() == "Snacks" }
        edit.name.text = "Sweets"
        edit.getViewById(R.id.btnSave)!!.performClick()
        waitUntil { edit.isFinishing }
        assertEquals(saved.copy(name = "Sweets"), categories.getAll().blockingGet().single())

        listController.pause().resume()
        waitUntil { rows.adapter!!.itemCount == 1 }
        rows.tapFirst()
        val del = open(list)
        waitUntil { del.name.text.toString() == "Sweets" }
        del.getViewById(R.id.btnDelete)!!.performClick()
        val confirm = AddEditCategoryActivity.getConfirmDialog(del)
        confirm.findViewById<View>(R.id.btnCancel).performClick()
        assertFalse(confirm.isShowing)
        del.getViewById(R.id.btnDelete)!!.performClick()
        confirm.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { del.isFinishing }
        assertTrue(categories.getAll().blockingGet().isEmpty())
    }

    @Test
    fun emptyNameIsRefused() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddEditCategoryActivity::class.java).putExtra("id", "-1")
        val add = Robolectric.buildActivity(AddEditCategoryActivity::class.java, intent).setup().get()
        add.getViewById(R.id.btnSave)!!.performClick()
        shadowOf(getMainLooper()).idle()
        val dialog = AddEditCategoryActivity.getConfirmDialog(add)
        assertTrue(dialog.isShowing)
        assertEquals(add.getString(R.string.please_enter_category_name), dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertFalse(add.isFinishing)
        assertTrue(categories.getAll().blockingGet().isEmpty())
    }
}
