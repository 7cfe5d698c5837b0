/*
 * Hosts the point-of-sale screen: a ViewPager2 with PosFragment and FunctionsFragment, two text
 * tabs above it, and a menu with search and scan actions. Before inflating the layout, onCreate
 * reads "lang_type" from the default shared preferences and switches the resource configuration to
 * "en" or "my". Search opens POSSearchActivity for a result, and scan first checks the camera
 * permission through Dexter. An InventoryEntity returned with result code 1001 or 1002 is appended
 * as a new sale item through the injected view model's saleItemRepository. The menu items are
 * captured in onCreateOptionsMenu so that selectTab can show or hide them later.
 */
package com.evnotor.mobilepos.activities.pos

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.mobile.pos.activities.pos.CameraPermissionErrorListener
import app.mobile.pos.activities.pos.CameraPermissionListener
import app.pos.callbacks.PageChangeListener
import app.pos.checkout.FunctionsFragment
import app.pos.checkout.PosFragment
import app.pos.rx.SaleDetailViewModel
import com.karumi.dexter.Dexter
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity
import kotlinx.android.synthetic.main.activity_p_o_s.*
import org.koin.android.ext.android.inject
import unnamed.TabClickListener
import java.util.Locale

class POSActivity : AppCompatActivity() {

    private val viewModel: SaleDetailViewModel by inject()
    /**
     * Stays null until onCreateOptionsMenu runs.
     */
    private var menuSearch: MenuItem? = null
    private var menuScan: MenuItem? = null

    // Highlights the selected tab; the search and scan menu items are shown only on page 1
    fun selectTab(position: Int) {
        // Position 1 gives tvPOS white text on teal, and any other position gives that colouring
        // to tvFunctioning.
        if (position == 1) {
            tvPOS.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            tvPOS.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.teal_200))
            tvFunctioning.setTextColor(ContextCompat.getColor(applicationContext, R.color.teal_200))
            tvFunctioning.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
            // If the menu does not exist yet, selectTab only recolours the tabs.
            if (menuSearch != null && menuScan != null) {
                menuSearch!!.isVisible = true
                menuScan!!.isVisible = true
            }
        } else {
            tvFunctioning.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
            tvFunctioning.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.teal_200))
            tvPOS.setTextColor(ContextCompat.getColor(applicationContext, R.color.teal_200))
            tvPOS.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.white))
            if (menuSearch != null && menuScan != null) {
                menuSearch!!.isVisible = false
                menuScan!!.isVisible = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent, such as a cancelled activity, is ignored.
        if (data == null) return

        // This branches on the result code, not the request code, and both 1001 and 1002 build the
        // same sale item.
        when (resultCode) {
            1001 -> {
                // The cast throws if the "inventoryEntity" extra is missing or has another type.
                val inventoryEntity = data.getSerializableExtra("inventoryEntity") as InventoryEntity
                // The new sale line takes its name, price and on-hand quantity from the inventory
                // item, uses a quantity of "1" as a string, and keeps the inventory id as oldId.
                viewModel.saleItemRepository.appendSelectedSaleItemEntity(SaleItemEntity(
                    name = inventoryEntity.name,
                    price = inventoryEntity.price,
                    quantity = "1",
                    oldId = inventoryEntity.id,
                    onHandQuantity = inventoryEntity.onHandQuantity))
            }
            1002 -> {
                val inventoryEntity = data.getSerializableExtra("inventoryEntity") as InventoryEntity
                viewModel.saleItemRepository.appendSelectedSaleItemEntity(SaleItemEntity(
                    name = inventoryEntity.name,
                    price = inventoryEntity.price,
                    quantity = "1",
                    oldId = inventoryEntity.id,
                    onHandQuantity = inventoryEntity.onHandQuantity))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
        var langType = "en"
        // If reading the key throws, for example because a non-string value is stored under it,
        // the language falls back to "en".
        val langTypeValue: String? = try {
            sharedPreferences.getString("lang_type", "en")
        } catch (e: Exception) {
            "en"
        }
        // Any saved language other than "en" is treated as "my"
        when(langTypeValue as String) {
            "en" -> {
                // Example: a stored "en" gives "en", while a stored "my" or any other value such
                // as "fr" gives "my".
                langType = (try {
                    sharedPreferences.getString("lang_type", "en")
                } catch (e: Exception) {
                    "en"
                }) as String
            }
            else -> {
                langType = "my"
            }
        }

        val res: Resources = resources
        val conf: Configuration = res.configuration
        // Above API N the first entry of the locale list is used, and on N or below the deprecated
        // single locale field is read.
        val currentLocale: Locale =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                conf.locales[0]
            } else {
                conf.locale
            }

        if (langType != "") {
            // The locale changes only on a mismatch: a device in "en" with "my" stored gets
            // Locale("my") as both the default locale and the configuration locale.
            if (currentLocale.language != langType) {
                val locale = Locale(langType)
                Locale.setDefault(locale)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    conf.setLocale(locale)
                } else {
                    @Suppress("DEPRECATION")
                    conf.locale = locale
                }
            }
        }


        // This is applied before setContentView so that the layout inflates with resources for the
        // chosen language, and it runs even when the locale was not changed.
        res.updateConfiguration(conf, res.displayMetrics)

        setContentView(R.layout.activity_p_o_s)

        tvPOS.setOnClickListener(TabClickListener(0, this))
        tvFunctioning.setOnClickListener(TabClickListener(1, this))

        vpPos.adapter = PagerAdapter(this)
        vpPos.registerOnPageChangeCallback(PageChangeListener(this))
    }

    /**
     * Serves two pages: position 1 creates FunctionsFragment, and any other position, in practice
     * 0, creates PosFragment.
     */
    inner class PagerAdapter(fragmentActivity: AppCompatActivity) : FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                1 -> {
                    val ft = FunctionsFragment()
                    // Asks the FragmentManager to keep this fragment instance across configuration
                    // changes.
                    ft.retainInstance = true
                    ft
                }
                else -> {
                    val pf = PosFragment()
                    pf.retainInstance = true
                    pf
                }
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_pos, menu)
        // Keeps references to the search and scan items so selectTab can toggle them.
        if (menu != null) {
            menuSearch = menu.findItem(R.id.menuItemSearch)
            menuScan = menu.findItem(R.id.menuItemScan)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menuItemSearch -> {
                val intent = Intent(this, POSSearchActivity::class.java)
                // The chosen item comes back through onActivityResult.
                startActivityForResult(intent, 1001)
            }
            R.id.menuItemScan -> {
                // Dexter requests the CAMERA permission and delivers the outcome to the listeners
                // on the calling thread, because of onSameThread.
                Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.CAMERA)
                    .withListener(CameraPermissionListener(this))
                    .withErrorListener(CameraPermissionErrorListener(this))
                    .onSameThread()
                    .check()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
