/*
 * Shows a full-screen ZXing camera view and returns the first decoded barcode to the calling
 * activity. The camera is started in onResume with this activity as the result handler and stopped
 * in onPause and again in onDestroy. handleResult stores the text under "inventoryBarcode", sets
 * result code 1004 and finishes.
 */
package com.evnotor.mobilepos.activities.inventory

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.Result
import me.dm7.barcodescanner.zxing.ZXingScannerView

class InventoryBarcodeScannerActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    private lateinit var scannerView: ZXingScannerView
    private var scannedBarcode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // The view is created before super.onCreate, which works because it only needs this as its
        // context.
        scannerView = ZXingScannerView(this)
        super.onCreate(savedInstanceState)
        setContentView(scannerView)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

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

    override fun handleResult(rawResult: Result?) {
        // Throws a NullPointerException if the library delivers a null result.
        scannedBarcode = rawResult!!.text
        val i = Intent()
        i.putExtra("inventoryBarcode", scannedBarcode)
        // 1004 is sent as the result code, so the caller has to check resultCode rather than
        // requestCode to pick up the barcode.
        setResult(1004, i)
        finish()
    }

}
