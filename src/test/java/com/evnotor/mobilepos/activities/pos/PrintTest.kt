/*
 * Sells one item through sellThroughCheckout, then prints its receipt to a shadow Bluetooth
 * printer picked in DeviceListActivity. The bytes written to the printer socket are compared with
 * ReceiptFormatter's output for the same sale. A second test pins the receipt layout to 48
 * columns: it checks how a long name is cut, how numbers are right-aligned and how centred text is
 * padded.
 */
package com.evnotor.mobilepos.activities.pos

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.widget.ListView
import app.pos.receipt.ReceiptFormatter
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.activities.bluetooth.DeviceListActivity
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity
import com.evnotor.mobilepos.resetApp
import com.evnotor.mobilepos.util.mdetect.MMButtonView
import com.evnotor.mobilepos.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class PrintTest {

    @After
    fun tearDown() {
        resetApp()
    }

    @Test
    fun theReceiptOfACheckedOutSaleReachesThePrinterChosenInTheDeviceList() {
        // The bonded-device list can only be read once BLUETOOTH_CONNECT is granted.
        shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")
        shadowOf(printer).setName("Printer")
        // Exactly one bonded device is registered, so row 0 in the paired-device list is this
        // printer.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(setOf(printer))
        // One item at 1.5 paid with 2 leaves 0.5 change; these are the amounts later passed to
        // formatReceipt.
        val success = Robolectric.buildActivity(POSSuccessActivity::class.java, sellThroughCheckout("Milk", "2")).setup().get()
        waitUntil { success.saleItemAdapter.itemCount == 1 }

        success.findViewById<MMButtonView>(R.id.btnPrint).performClick()
        val request = shadowOf(success).nextStartedActivityForResult
        val devices = Robolectric.buildActivity(DeviceListActivity::class.java, request.intent).setup().get()
        shadowOf(devices.findViewById<ListView>(R.id.lvPairedDevices)).performItemClick(0)
        // The chosen device comes back to the success screen as the result, which starts the
        // print.
        shadowOf(success).receiveResult(request.intent, shadowOf(devices).resultCode, shadowOf(devices).resultIntent)

        // The test expects the shadow device to hand back the socket the app wrote to for this
        // UUID, and reads that socket's output sink.
        val socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        val receipt = ReceiptFormatter.formatReceipt(success.saleId, "1.5", "2", "0.5", success.saleItemList).toByteArray()
        val sink = shadowOf(socket).outputStreamSink
        // Waits until the whole receipt has arrived before reading exactly that many bytes.
        waitUntil { sink.available() >= receipt.size }
        val printed = ByteArray(receipt.size).also { sink.read(it) }
        assertEquals(String(receipt), String(printed))
        assertTrue(String(printed).contains("Milk"))
    }

    @Test
    fun theReceiptKeeps48ColumnsCutsNamesAndAlignsNumbers() {
        val item = SaleItemEntity(name = "A very long product name that overflows", quantity = "12", price = "3500")
        val lines = ReceiptFormatter.formatReceipt("7", "42000", "50000", "8000", listOf(item)).split("\n")
        // Header row: "Items" padded to 30 columns, then "Qty" plus 10 spaces ends at column 43,
        // then "Price" fills columns 44 to 48.
        assertEquals("Items" + " ".repeat(25) + "Qty" + " ".repeat(10) + "Price", lines[5])
        // The name is cut to 28 characters, the quantity is right-aligned in 5 columns ("   12"),
        // then 11 spaces and "3500" bring the line to 28 + 5 + 11 + 4 = 48.
        assertEquals("A very long product name tha" + "   12" + " ".repeat(11) + "3500", lines[7])
        assertEquals(48, lines[7].length)
        // The 10-character text leaves 38 spaces, split evenly as 19 and 19.
        assertEquals(" ".repeat(19) + "Thank You!" + " ".repeat(19), ReceiptFormatter.centerText("Thank You!"))
        // The 11-character text leaves 37 spaces, and the odd space goes to the right: 18 on the
        // left, 19 on the right.
        assertEquals(" ".repeat(18) + "Thank You!!" + " ".repeat(19), ReceiptFormatter.centerText("Thank You!!"))
    }
}
