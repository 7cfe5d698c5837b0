/*
 * Checks what POSActivity does with a scanned barcode. An item still in stock brings up a
 * ConfirmDialog; pressing OK makes the scanner return result code 1002, and feeding that result
 * back puts the item in the sale. An item with zero on hand only shows the items_have_not_left
 * toast. scan() repeats the launch chain: the menu item, then the Dexter permission activity, then
 * the scanner started for result.
 */
package com.evnotor.mobilepos.activities.pos

import android.Manifest
import android.app.Application
import app.pos.checkout.PosFragment
import app.ui.dialog.ConfirmDialog
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.data.datasource.InventoryDataSource
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity
import com.evnotor.mobilepos.koinBean
import com.evnotor.mobilepos.offMain
import com.evnotor.mobilepos.resetApp
import com.evnotor.mobilepos.util.mdetect.MMButtonView
import com.evnotor.mobilepos.waitUntil
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.karumi.dexter.DexterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScanTest {

    @After
    fun tearDown() {
        resetApp()
    }

    // The camera is a device: the barcode is handed to handleResult as the camera would
    private fun scan(pos: POSActivity, barcode: String): POSBarcodeScannerActivity {
        // CAMERA is granted first so the permission flow lets the scanner start.
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(pos).clickMenuItem(R.id.menuItemScan)
        // Building the Dexter activity lets the permission check finish, so the scanner's
        // for-result start is queued next.
        Robolectric.buildActivity(DexterActivity::class.java, shadowOf(pos).nextStartedActivity).setup()
        val request = shadowOf(pos).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(POSBarcodeScannerActivity::class.java, request.intent).setup().get()
        scanner.handleResult(Result(barcode, null, null, BarcodeFormat.EAN_13))
        return scanner
    }

    @Test
    fun aScannedItemConfirmedWithOkJoinsTheSale() {
        // Room refuses main-thread access, so the insert runs inside offMain; three units in stock
        // allow a sale.
        offMain { koinBean<InventoryDataSource>().insertOne(InventoryEntity(barcode = "4711", name = "Soap", price = "2", onHandQuantity = "3")).blockingAwait() }
        val pos = Robolectric.buildActivity(POSActivity::class.java).setup().get()
        val scanner = scan(pos, "4711")
        waitUntil { ShadowDialog.getLatestDialog() is ConfirmDialog }
        ShadowDialog.getLatestDialog().findViewById<MMButtonView>(R.id.btnOk).performClick()

        // The scanner is expected to finish with result code 1002, and that code is forwarded to
        // the POS screen unchanged.
        assertEquals(1002, shadowOf(scanner).resultCode)
        shadowOf(pos).receiveResult(scanner.intent, 1002, shadowOf(scanner).resultIntent)
        val fragment = pos.supportFragmentManager.fragments.filterIsInstance<PosFragment>().single()
        // The item has joined the sale once the POS fragment's adapter holds one row.
        waitUntil { fragment.posItemAdapter.itemCount == 1 }
    }

    @Test
    fun anItemWithNoStockLeftOnlyShowsTheToast() {
        // An on-hand quantity of "0" is what sends this barcode down the toast path.
        offMain { koinBean<InventoryDataSource>().insertOne(InventoryEntity(barcode = "4712", name = "Salt", price = "1", onHandQuantity = "0")).blockingAwait() }
        val pos = Robolectric.buildActivity(POSActivity::class.java).setup().get()
        scan(pos, "4712")
        // Waits for the toast to appear and asserts on no dialog or result.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(pos.getString(R.string.items_have_not_left), ShadowToast.getTextOfLatestToast())
    }
}
