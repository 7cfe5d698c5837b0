/*
 * Loads one sale by the numeric "id" extra through the injected SaleDetailViewModel, whose sale,
 * items, success and error LiveData each go to an app.pos.callbacks observer given the activity.
 * Printing reads the public fields at tap time and formats them with ReceiptFormatter. The address
 * comes from PreferenceStore's "bluetooth_device", or from DeviceListActivity's "device_address"
 * result when none is stored. The write runs on an io thread, and failures go to
 * ReportCheckoutError. Rows are display-only because both SaleItemListener callbacks are empty.
 */
package com.evnotor.mobilepos.activities.pos

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pos.callbacks.PosSuccessObserver
import app.pos.callbacks.SaleItemsObserver
import app.pos.callbacks.SuccessLoadingObserver
import app.pos.callbacks.SuccessMessageObserver
import app.pos.receipt.ReceiptFormatter
import app.pos.rx.ReportCheckoutError
import app.pos.rx.SaleDetailViewModel
import app.prefs.PreferenceStore
import app.sale.adapter.SaleItemAdapter
import app.sale.listener.SaleItemListener
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.activities.bluetooth.DeviceListActivity
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity
import com.evnotor.mobilepos.util.mdetect.MMButtonView
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import java.util.UUID

/**
 * Shows the saved sale given by the "id" extra and prints its receipt to the saved Bluetooth printer,
 * letting DeviceListActivity choose one first when none is saved.
 */
class POSSuccessActivity : AppCompatActivity(), SaleItemListener {

    private val viewModel: SaleDetailViewModel by inject()
    /**
     * These fields start empty; print formats whatever they hold at the tap, so a receipt made
     * before anything fills them uses empty strings and an empty list.
     */
    @JvmField
    var saleId = ""
    @JvmField
    var totalAmount = ""
    @JvmField
    var paidAmount = ""
    @JvmField
    var changeAmount = ""
    @JvmField
    var saleItemList: List<SaleItemEntity> = emptyList()
    lateinit var saleItemAdapter: SaleItemAdapter
    lateinit var loadingDialog: LoadingDialog
    lateinit var confirmDialog: ConfirmDialog

    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_p_o_s_success)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadingDialog = LoadingDialog(this, getString(R.string.loading), getString(R.string.loading_dot_dot_dot))
        confirmDialog = ConfirmDialog(this)
        saleItemAdapter = SaleItemAdapter(this, this)
        findViewById<RecyclerView>(R.id.rvItem).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvItem).adapter = saleItemAdapter
        findViewById<MMButtonView>(R.id.btnPrint).setOnClickListener { print() }

        viewModel.sale.observe(this, PosSuccessObserver(this))
        viewModel.saleItems.observe(this, SaleItemsObserver(this))
        viewModel.success.observe(this, SuccessLoadingObserver(this))
        viewModel.error.observe(this, SuccessMessageObserver(this))

        // A missing extra throws at !!, and a non-numeric one throws NumberFormatException.
        viewModel.loadSale(intent.getStringExtra("id")!!.toLong())
    }

    // With no printer saved, DeviceListActivity picks one and the print goes on in onActivityResult
    private fun print() {
        // The "" default makes a missing key and an empty stored value both mean no printer.
        val address = PreferenceStore(this).getString("bluetooth_device", "")
        if (address == "") {
            startActivityForResult(Intent(this, DeviceListActivity::class.java), REQUEST_PRINTER)
        } else {
            print(address)
        }
    }

    // Writes the receipt to the printer's Serial Port Profile socket off the main thread
    private fun print(address: String) {
        // The receipt is formatted on the calling thread before subscribing, so it reflects the
        // fields as they are at the tap, not at connection time.
        val receipt = ReceiptFormatter.formatReceipt(saleId, totalAmount, paidAmount, changeAmount, saleItemList)
        // Because of subscribeOn(io), the blocking connect and write run off the main thread. Any
        // exception inside, such as getRemoteDevice rejecting a malformed address, reaches
        // ReportCheckoutError.
        viewModel.addDisposable(Completable.fromAction {
            val device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
            // use closes the socket after the write, and also when connect or write throws.
            device.createRfcommSocketToServiceRecord(SERIAL_PORT_PROFILE).use { socket ->
                socket.connect()
                // toByteArray encodes the receipt as UTF-8, Kotlin's default charset.
                socket.outputStream.write(receipt.toByteArray())
                socket.outputStream.flush()
            }
        }.subscribeOn(Schedulers.io()).subscribe({}, ReportCheckoutError(viewModel)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or missing data prints nothing. This method uses the returned address
        // for a single print and does not store it itself.
        if (requestCode == REQUEST_PRINTER && resultCode == RESULT_OK && data != null) {
            print(data.getStringExtra("device_address")!!)
        }
    }

    override fun onSaleItemClick(saleItemEntity: SaleItemEntity) {}

    override fun onSaleItemDelete(saleItemEntity: SaleItemEntity) {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * This request code ties the DeviceListActivity result back to the printer pick.
         */
        private const val REQUEST_PRINTER = 1005
        /**
         * This is the standard Serial Port Profile service UUID, which
         * createRfcommSocketToServiceRecord uses to open the printer's channel.
         */
        private val SERIAL_PORT_PROFILE = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

        @JvmStatic
        fun getConfirmDialog(activity: POSSuccessActivity) = activity.confirmDialog
    }
}
