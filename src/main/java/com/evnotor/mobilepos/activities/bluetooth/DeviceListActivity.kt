/*
 * Shows the phone's bonded Bluetooth devices, lets the user pick one, saves its address in
 * preferences under "bluetooth_device" and hands it back to the caller as the "device_address"
 * extra. onCreate wires the list and a button that opens the system Bluetooth settings. onResume
 * rebuilds the list every time the screen comes back, so a device paired in settings appears on
 * return. Each list row holds the name, a newline and the address, and the click listener cuts the
 * address back off the end of that text.
 */
package com.evnotor.mobilepos.activities.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.util.mdetect.MMButtonView

import app.prefs.PreferenceStore

class DeviceListActivity : AppCompatActivity() {

    private var viewCache: HashMap<Int, View?>? = null
    private lateinit var mobilePOSPreferenceManager: PreferenceStore
    private lateinit var bluetoothAdapter: BluetoothAdapter

    /**
     * Looks each view up once and keeps it in a map created on first use. A null result is stored
     * too, but a null entry triggers findViewById again on the next call.
     */
    private fun getViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var viewById = viewCache!![id]
        if (viewById == null) {
            viewById = findViewById<View>(id)
            viewCache!![id] = viewById
        }
        return viewById
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_list)
        mobilePOSPreferenceManager = PreferenceStore(this)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // Leaving without picking a device reports a cancel to the caller.
        setResult(RESULT_CANCELED)
        // The adapter only holds plain strings, and the click listener reads them back from the
        // row's TextView.
        pairedDevicesAdapter = ArrayAdapter(this, R.layout.item_device_name)
        (getViewById(R.id.lvPairedDevices) as ListView).apply {
            adapter = pairedDevicesAdapter
        }
        (getViewById(R.id.lvPairedDevices) as ListView).onItemClickListener = deviceClickListener
        (getViewById(R.id.btnPairNewDevice) as MMButtonView).setOnClickListener {
            val intent = Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS)
            this@DeviceListActivity.startActivity(intent)
        }
    }

    /**
     * Assigned in onCreate, which runs before onResume and any click, so both can rely on it.
     */
    private lateinit var pairedDevicesAdapter: ArrayAdapter<String>

    private val deviceClickListener = AdapterView.OnItemClickListener { _, clickedView, _, _ ->
        val str = (clickedView as TextView).text.toString()
        // Skips the placeholder row added when nothing is paired, matching it by its exact text.
        if (str != "None Paired") {
            bluetoothAdapter.cancelDiscovery()
            // The device address is the last 17 characters of the item text
            val substring = str.substring(str.length - 17)
            mobilePOSPreferenceManager.putString("bluetooth_device", substring)
            val intent = Intent()
            intent.putExtra("device_address", substring)
            // Only this path returns a device address.
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bluetoothAdapter.cancelDiscovery()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Routes the up arrow through back handling, so the activity closes with the cancel result
        // set in onCreate.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        val pairedDevices = bluetoothAdapter.bondedDevices
        // Emptying first keeps rows from piling up, since this runs on every resume.
        pairedDevicesAdapter.clear()
        // The header is shown only when at least one device is bonded.
        if (pairedDevices.size > 0) {
            (getViewById(R.id.tvPairedDevice) as TextView).visibility = View.VISIBLE
            for (bluetoothDevice in pairedDevices) {
                pairedDevicesAdapter.add(bluetoothDevice.name + "\n" + bluetoothDevice.address)
            }
        } else {
            (getViewById(R.id.tvPairedDevice) as TextView).visibility = View.GONE
            pairedDevicesAdapter.add("None Paired")
        }
    }
}
