/*
 * Drives checkout through the sale detail view model, created lazily on the first
 * getSaleDetailViewModel call. Its selected items, saved sale id and errors each go to an
 * app.pos.callbacks observer that receives the activity. The paid-amount watcher and checkout
 * listener also receive the activity and can reach its public @JvmField fields. completeData
 * forwards whatever the saleId field holds at that moment as the next screen's extra.
 */
package com.evnotor.mobilepos.activities.pos

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.pos.callbacks.CheckoutItemsObserver
import app.pos.callbacks.CheckoutMessageObserver
import app.pos.callbacks.CheckoutSubmitListener
import app.pos.callbacks.PaidAmountWatcher
import app.pos.callbacks.SaleSaveObserver
import app.ui.dialog.ConfirmDialog
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.activities.inventory.InventoryViewModelProvider
import com.evnotor.mobilepos.activities.inventory.ScopedDependencyProvider
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity
import com.evnotor.mobilepos.util.mdetect.MMButtonView
import com.evnotor.mobilepos.util.mdetect.MMEditText

/**
 * Shows the total of the current sale, takes the paid amount and saves the sale; once its items are
 * stored, the current sale is cleared and POSSuccessActivity opens for the new sale id.
 */
class POSCheckoutActivity : AppCompatActivity() {

    @JvmField
    var saleItemList: ArrayList<SaleItemEntity> = arrayListOf()
    @JvmField
    var totalAmount = 0.0
    @JvmField
    var saleId: Long? = null
    /**
     * Lazy: InventoryViewModelProvider looks the view model up in Koin's root scope only when
     * value is first read.
     */
    @JvmField
    val inventoryViewModelDelegate = lazy(InventoryViewModelProvider(this, null, null))
    private val saleDetailViewModelDelegate = lazy(ScopedDependencyProvider(this, null, null))
    lateinit var confirmDialog: ConfirmDialog

    fun getSaleDetailViewModel() = saleDetailViewModelDelegate.value

    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * Routes a message through the same observer as the view model's error LiveData, so both kinds
     * of message show the same way.
     */
    fun showError(message: String) = CheckoutMessageObserver(this).onChanged(message)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_p_o_s_checkout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        confirmDialog = ConfirmDialog(this)
        val viewModel = getSaleDetailViewModel()
        viewModel.getSelectedSaleItems().observe(this, CheckoutItemsObserver(this))
        viewModel.saleId.observe(this, SaleSaveObserver(this))
        viewModel.error.observe(this, CheckoutMessageObserver(this))
        viewModel.completeData.observe(this, Observer {
            // The selected items are cleared before navigating, so the next sale starts empty even
            // though this screen closes right after.
            viewModel.saleItemRepository.clearSelectedSaleItemEntityList()
            // A saleId of 42 travels as "42", which POSSuccessActivity parses back with toLong.
            startActivity(Intent(this, POSSuccessActivity::class.java).putExtra("id", saleId.toString()))
            finish()
        })
        (findCachedViewById(R.id.etPaidAmount) as MMEditText).addTextChangedListener(PaidAmountWatcher(this))
        (findCachedViewById(R.id.btnCheckout) as MMButtonView).setOnClickListener(CheckoutSubmitListener(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun getConfirmDialog(activity: POSCheckoutActivity) = activity.confirmDialog
    }
}
