/*
 * Scans a barcode with the camera and looks up the matching inventory item for the sale screen.
 * handleResult passes the decoded text to the repository's getOne on the IO scheduler and sends
 * loading, result and error into the injected view model. The BarcodeItemObserver registered in
 * onCreate then reacts to that view model's inventory LiveData. The camera is started in onResume
 * and stopped in both onPause and onDestroy, and the companion exposes the scanner view to callers
 * outside the class.
 */
package com.evnotor.mobilepos.activities.pos

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import app.pos.callbacks.BarcodeItemObserver
import app.pos.rx.ScannedInventoryConsumer
import app.pos.rx.InventoryViewModel
import app.pos.rx.ReportBarcodeLookupError
import app.pos.rx.ShowBarcodeLookupLoading
import com.google.zxing.Result
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity
import io.reactivex.schedulers.Schedulers
import me.dm7.barcodescanner.zxing.ZXingScannerView
import org.koin.android.ext.android.inject

class POSBarcodeScannerActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    private lateinit var scannerView: ZXingScannerView

    private var scannedBarcode = ""
    /**
     * Exposed as a plain public field with no accessors, and nothing in this class assigns it.
     */
    @JvmField
    var inventoryEntity: InventoryEntity? = null
    private val viewModel: InventoryViewModel by inject()


    override fun handleResult(rawResult: Result?) {
        // Throws a NullPointerException if the library passes a null result.
        scannedBarcode = rawResult!!.text
        // Looks up the scanned barcode in the background and keeps the subscription in the view model
        val disposable = viewModel.inventoryRepository.getOne(scannedBarcode)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe(ShowBarcodeLookupLoading(viewModel))
            .subscribe(ScannedInventoryConsumer(viewModel), ReportBarcodeLookupError(viewModel))
        // The view model takes ownership of the subscription rather than this activity.
        viewModel.addDisposable(disposable)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        scannerView = ZXingScannerView(this)
        super.onCreate(savedInstanceState)
        setContentView(scannerView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // The observer is bound to this activity's lifecycle, so lookup results reach it only
        // while the activity is started.
        viewModel.inventory.observe(this, BarcodeItemObserver(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        scannerView.stopCamera()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        scannerView.stopCamera()
    }

    override fun onResume() {
        super.onResume()
        scannerView.setResultHandler(this)
        scannerView.startCamera()
    }

    companion object {
        /**
         * Creates a static method for Java callers, and it throws if called before onCreate has
         * created scannerView.
         */
        @JvmStatic
        fun getCodeScanner(activity: POSBarcodeScannerActivity) = activity.scannerView
    }
}
