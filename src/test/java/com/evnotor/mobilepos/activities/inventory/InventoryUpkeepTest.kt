package com.evnotor.mobilepos.activities.inventory

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.dialog.CategoryChooserDialog
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.activities.pos.POSActivity
import com.evnotor.mobilepos.data.datasource.CategoryDataSource
import com.evnotor.mobilepos.data.datasource.InventoryDataSource
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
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
class InventoryUpkeepTest {

    private val inventories get() = GlobalContext.get().koin.get<InventoryDataSource>()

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

    private fun <T : Activity> start(type: Class<T>, from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun AddEditInventoryActivity.text(id: Int) = (getViewById(id) as TextView).text.toString()
    private fun AddEditInventoryActivity.type(id: Int, value: String) = (getViewById(id) as TextView).setText(value)

    /** Lays out the list and taps its first row. */
    private fun RecyclerView.tapFirst() {
        measure(1080, 1920); layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun addsWithScannedBarcodeAndChosenCategoryThenEditsAndDeletes() {
        val drinks = CategoryEntity(name = "Drinks", createdAt = "1")
        GlobalContext.get().koin.get<CategoryDataSource>().insertOne(drinks).blockingAwait()
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)

        // Launcher -> Functions tab -> Inventory card
        val pos = Robolectric.buildActivity(POSActivity::class.java).setup().get()
        pos.findViewById<TextView>(R.id.tvFunctioning).performClick()
        waitUntil { pos.findViewById<android.view.View>(R.id.cvInventory) != null }
        pos.findViewById<android.view.View>(R.id.cvInventory).performClick()
        val listController = Robolectric.buildActivity(InventoryActivity::class.java, shadowOf(pos).nextStartedActivity).setup()
        val list = listController.get()

        // Add: the barcode comes from the scanner, the category from the chooser
        shadowOf(list).clickMenuItem(R.id.menuItemAdd)
        val add = start(AddEditInventoryActivity::class.java, list)
        assertFalse(add.getViewById(R.id.btnDelete)!!.isShown)
        add.getViewById(R.id.btnScan)!!.performClick()
        val scan = shadowOf(add).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(InventoryBarcodeScannerActivity::class.java, scan.intent).setup().get()
        scanner.handleResult(Result("8850001112223", null, null, BarcodeFormat.EAN_13))
        assertTrue(scanner.isFinishing)
        shadowOf(add).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertEquals("8850001112223", add.text(R.id.etBarcode))
        add.type(R.id.etName, "Water"); add.type(R.id.etDescription, "500 ml")
        add.type(R.id.etPrice, "300"); add.type(R.id.etOnHandQuantity, "24")
        add.getViewById(R.id.etCategory)!!.performClick()
        shadowOf(getMainLooper()).idle()
        val chooser = add.supportFragmentManager.findFragmentByTag("category_chooser_bottom_sheet") as CategoryChooserDialog
        val rows = chooser.requireView().findViewById<RecyclerView>(R.id.rvCategory)
        waitUntil { rows.adapter!!.itemCount == 1 }
        rows.tapFirst()
        waitUntil { add.text(R.id.etCategory) == "Drinks" }
        assertTrue(chooser.isRemoving || !chooser.isAdded)
        add.getViewById(R.id.btnSave)!!.performClick()
        waitUntil { add.isFinishing }
        val saved = inventories.getAll().blockingGet().single()
        assertEquals(listOf("8850001112223", "Water", "500 ml", "300", "24"),
            listOf(saved.barcode, saved.name, saved.description, saved.price, saved.onHandQuantity))
        val categoryId = GlobalContext.get().koin.get<CategoryDataSource>().getAll().blockingGet().single().id
        assertEquals(categoryId.toString(), saved.category)

        // Edit: back on the list, tap the row; the form and its category load from the database
        listController.pause().resume()
        val rvInventory = list.findViewById<RecyclerView>(R.id.rvInventory)
        waitUntil { rvInventory.adapter!!.itemCount == 1 }
        rvInventory.tapFirst()
        val edit = start(AddEditInventoryActivity::class.java, list)
        waitUntil { edit.text(R.id.etCategory) == "Drinks" && edit.text(R.id.etName) == "Water" }
        edit.type(R.id.etName, "Mineral Water")
        edit.getViewById(R.id.btnSave)!!.performClick()
        waitUntil { edit.isFinishing }
        assertEquals(saved.copy(name = "Mineral Water"), inventories.getAll().blockingGet().single())

        // Delete after confirming
        listController.pause().resume()
        waitUntil { (rvInventory.adapter!!.itemCount == 1) }
        rvInventory.tapFirst()
        val del = start(AddEditInventoryActivity::class.java, list)
        waitUntil { del.text(R.id.etName) == "Mineral Water" }
        del.getViewById(R.id.btnDelete)!!.performClick()
        val confirm = AddEditInventoryActivity.getConfirmDialog(del)
        assertTrue(confirm.isShowing)
        confirm.findViewById<TextView>(R.id.btnOk).performClick()
        waitUntil { del.isFinishing }
        assertTrue(inventories.getAll().blockingGet().isEmpty())
    }

    @Test
    fun missingFieldIsRefusedWithoutSaving() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), AddEditInventoryActivity::class.java).putExtra("id", "-1")
        val add = Robolectric.buildActivity(AddEditInventoryActivity::class.java, intent).setup().get()
        add.type(R.id.etBarcode, "111"); add.type(R.id.etName, "Tea")
        add.type(R.id.etPrice, "100"); add.type(R.id.etOnHandQuantity, "5")
        add.getViewById(R.id.btnSave)!!.performClick()
        shadowOf(getMainLooper()).idle()
        val dialog = AddEditInventoryActivity.getConfirmDialog(add)
        assertTrue(dialog.isShowing)
        assertEquals(add.getString(R.string.please_enter_description), dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertFalse(add.isFinishing)
        assertTrue(inventories.getAll().blockingGet().isEmpty())
    }
}
