/*
 * Drives inventory upkeep end to end and checks the Room-backed InventoryDataSource after each
 * save. The flow goes from POSActivity's Functions tab into InventoryActivity, then adds an item
 * whose barcode arrives through the scanner activity's result and whose category comes from the
 * chooser bottom sheet, then edits the item and deletes it. Robolectric does not launch activities
 * by itself here: each intent is taken from the launching activity's shadow and built by hand, and
 * results are delivered back with receiveResult. A second test fills the form without a
 * description and checks that a dialog appears and nothing is stored.
 */
package com.evnotor.mobilepos.activities.inventory

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.CategoryChooserDialog
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.activities.pos.POSActivity
import com.evnotor.mobilepos.clickRow
import com.evnotor.mobilepos.countRefreshes
import com.evnotor.mobilepos.data.datasource.CategoryDataSource
import com.evnotor.mobilepos.data.datasource.InventoryDataSource
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity
import com.evnotor.mobilepos.koinBean
import com.evnotor.mobilepos.resetApp
import com.evnotor.mobilepos.waitUntil
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.karumi.dexter.DexterActivity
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
class InventoryUpkeepTest {

    /** The stored items, read off the main thread as Room requires. */
    private fun stored() = koinBean<InventoryDataSource>().getAll().subscribeOn(Schedulers.io()).blockingGet()

    @After
    fun tearDown() {
        resetApp()
    }

    /**
     * Consumes the next intent started by from, asserts that it targets type, and builds that
     * activity with the intent so its extras reach it; this fails if from started nothing.
     */
    private fun <T : Activity> start(type: Class<T>, from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Form helpers that read and write a field's text through getViewById cast to TextView.
     */
    private fun AddEditInventoryActivity.text(id: Int) = (getViewById(id) as TextView).text.toString()
    private fun AddEditInventoryActivity.type(id: Int, value: String) = (getViewById(id) as TextView).setText(value)

    @Test
    fun addsWithScannedBarcodeAndChosenCategoryThenEditsAndDeletes() {
        // Room refuses main-thread access, so the insert runs on Schedulers.io() and the test
        // blocks until it completes.
        koinBean<CategoryDataSource>().insertOne(CategoryEntity(name = "Drinks", createdAt = "1")).subscribeOn(Schedulers.io()).blockingAwait()
        // The id is read back because the entity was built without one; single() fails unless
        // exactly one category exists.
        val categoryId = koinBean<CategoryDataSource>().getAll().subscribeOn(Schedulers.io()).blockingGet().single().id

        // Launcher -> Functions tab -> Inventory card
        val pos = Robolectric.buildActivity(POSActivity::class.java).setup().get()
        pos.findViewById<View>(R.id.tvFunctioning).performClick()
        // cvInventory only exists once the Functions page has been created, so the test waits for
        // it before clicking.
        waitUntil { pos.findViewById<View>(R.id.cvInventory) != null }
        pos.findViewById<View>(R.id.cvInventory).performClick()
        // The controller is kept so the list can later be paused and resumed to make it reload.
        val listController = Robolectric.buildActivity(InventoryActivity::class.java, shadowOf(pos).nextStartedActivity).setup()
        val list = listController.get()

        // Add: the barcode comes from the scanner, the category from the chooser
        shadowOf(list).clickMenuItem(R.id.menuItemAdd)
        val add = start(AddEditInventoryActivity::class.java, list)
        // The delete button is hidden while adding a new item.
        assertFalse(add.getViewById(R.id.btnDelete)!!.isShown)
        // Granting CAMERA up front lets the permission flow pass, so the scan goes ahead.
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        add.getViewById(R.id.btnScan)!!.performClick()
        // The Dexter activity is built so the permission request completes; only after that is the
        // scanner's for-result start queued on add.
        Robolectric.buildActivity(DexterActivity::class.java, shadowOf(add).nextStartedActivity).setup()
        val scan = shadowOf(add).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(InventoryBarcodeScannerActivity::class.java, scan.intent).setup().get()
        // The barcode is handed straight to handleResult, as the camera would deliver it, and the
        // scanner is expected to finish itself.
        scanner.handleResult(Result("8850001112223", null, null, BarcodeFormat.EAN_13))
        assertTrue(scanner.isFinishing)
        // Passes the scanner's result code and intent back to the form, which fills etBarcode from
        // them.
        shadowOf(add).receiveResult(scan.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        assertEquals("8850001112223", add.text(R.id.etBarcode))
        add.type(R.id.etName, "Water"); add.type(R.id.etDescription, "500 ml")
        add.type(R.id.etPrice, "300"); add.type(R.id.etOnHandQuantity, "24")
        add.getViewById(R.id.etCategory)!!.performClick()
        waitUntil { add.supportFragmentManager.findFragmentByTag("category_chooser_bottom_sheet") != null }
        val chooser = add.supportFragmentManager.findFragmentByTag("category_chooser_bottom_sheet") as CategoryChooserDialog
        val rows = chooser.requireView().findViewById<RecyclerView>(R.id.rvCategory)
        // One row is expected, because only the "Drinks" category was inserted.
        waitUntil { rows.adapter!!.itemCount == 1 }
        rows.clickRow(0)
        // Waits both for the name to appear in the field and for the sheet to be dismissed.
        waitUntil { add.text(R.id.etCategory) == "Drinks" && !chooser.isAdded }
        add.getViewById(R.id.btnSave)!!.performClick()
        waitUntil { add.isFinishing }
        val saved = stored().single()
        // The category column stores the category's id as a string, while the form shows its name.
        assertEquals(listOf("8850001112223", "Water", "500 ml", "300", "24", categoryId.toString()),
            listOf(saved.barcode, saved.name, saved.description, saved.price, saved.onHandQuantity, saved.category))

        // Edit: back on the list, which reloads once, tap the row; the form and its category load from the database
        val rvInventory = list.findViewById<RecyclerView>(R.id.rvInventory)
        // Counts adapter refreshes from this point on, so the reload caused by resume can be
        // checked to happen exactly once.
        val refreshes = rvInventory.adapter!!.countRefreshes()
        listController.pause().resume()
        waitUntil { rvInventory.adapter!!.itemCount == 1 }
        assertEquals(1, refreshes.get())
        rvInventory.clickRow(0)
        val edit = start(AddEditInventoryActivity::class.java, list)
        waitUntil { edit.text(R.id.etCategory) == "Drinks" && edit.text(R.id.etName) == "Water" }
        edit.type(R.id.etName, "Mineral Water")
        edit.getViewById(R.id.btnSave)!!.performClick()
        waitUntil { edit.isFinishing }
        // Comparing against a copy with only the name changed shows that the edit kept the id,
        // barcode and every other field.
        assertEquals(saved.copy(name = "Mineral Water"), stored().single())

        // Delete after confirming
        listController.pause().resume()
        waitUntil { rvInventory.adapter!!.itemCount == 1 }
        rvInventory.clickRow(0)
        val del = start(AddEditInventoryActivity::class.java, list)
        waitUntil { del.text(R.id.etName) == "Mineral Water" }
        del.getViewById(R.id.btnDelete)!!.performClick()
        // Tapping delete first shows a confirmation dialog; the row is removed only after OK is
        // pressed.
        val confirm = AddEditInventoryActivity.getConfirmDialog(del)
        assertTrue(confirm.isShowing)
        confirm.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { del.isFinishing }
        assertTrue(stored().isEmpty())
    }

    @Test
    fun missingFieldIsRefusedWithoutSaving() {
        // The form is opened directly with "-1" as its id extra, without going through the list.
        val intent = Intent(RuntimeEnvironment.getApplication(), AddEditInventoryActivity::class.java).putExtra("id", "-1")
        val add = Robolectric.buildActivity(AddEditInventoryActivity::class.java, intent).setup().get()
        add.type(R.id.etBarcode, "111"); add.type(R.id.etName, "Tea")
        add.type(R.id.etPrice, "100"); add.type(R.id.etOnHandQuantity, "5")
        add.getViewById(R.id.btnSave)!!.performClick()
        waitUntil { true }
        val dialog = AddEditInventoryActivity.getConfirmDialog(add)
        assertTrue(dialog.isShowing)
        // Description is the one field left empty, so the dialog names it, and the activity stays
        // open.
        assertEquals(add.getString(R.string.please_enter_description), dialog.findViewById<TextView>(R.id.tvMessage).text.toString())
        assertFalse(add.isFinishing)
        assertTrue(stored().isEmpty())
    }
}
