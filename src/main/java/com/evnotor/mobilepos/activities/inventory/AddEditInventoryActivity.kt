/*
 * Runs a form for one inventory item whose results come back through the injected
 * InventoryViewModel's LiveData. A loading flag shows or hides the loading dialog, while errors,
 * the loaded item and its category each go to an AddEditInventory observer that receives the
 * activity. In edit mode, onCreate starts the load itself and hands the subscription to the view
 * model's addDisposable. The scan and save buttons share InventoryActionClickListener, told apart
 * by the codes 0, 1 and 2. The companion's static methods give Java callers the dialog, the item
 * and form validation.
 */
package com.evnotor.mobilepos.activities.inventory

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.pos.rx.InventoryLoadedConsumer
import app.pos.rx.InventoryViewModel
import app.pos.rx.ReportInventoryError
import app.pos.rx.ShowInventoryLoading
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import app.ui.inventory.listener.AddEditInventoryCategoryObserver
import app.ui.inventory.listener.AddEditInventoryEntityObserver
import app.ui.inventory.listener.AddEditInventoryMessageObserver
import app.ui.inventory.listener.CategoryChooserClickListener
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity
import com.evnotor.mobilepos.util.mdetect.MMEditText
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * Adds an inventory item when the "id" extra is "-1"; otherwise loads the item with that id for
 * editing or deleting. The screen closes once a save or delete completes.
 */
class AddEditInventoryActivity : AppCompatActivity() {

    /**
     * Koin's inject is lazy, so the view model is resolved on its first read, which is the loading
     * observe in onCreate.
     */
    val viewModel: InventoryViewModel by inject()

    lateinit var loadingDialog: LoadingDialog
    lateinit var confirmDialog: ConfirmDialog
    /**
     * Nothing in this class assigns inventory or category, so reading either before something else
     * sets it throws UninitializedPropertyAccessException.
     */
    lateinit var inventory: InventoryEntity
    lateinit var category: CategoryEntity

    /**
     * Holds the screen for the delete confirmation's buttons.
     */
    class DeleteDialogHolder(val activity: AddEditInventoryActivity)

    /**
     * Returns null when the layout lacks the id; every caller unwraps with !! or a cast, so a
     * missing view throws at once.
     */
    fun getViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_edit_inventory)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        /**
         * Both dialogs are built before any observer or listener is attached, so those callbacks
         * find the lateinit fields assigned.
         */
        loadingDialog = LoadingDialog(this, getString(R.string.loading), getString(R.string.loading_dot_dot_dot))
        confirmDialog = ConfirmDialog(this)

        /**
         * A null or false value dismisses the dialog; only an explicit true shows it.
         */
        viewModel.loading.observe(this, Observer { if (it == true) loadingDialog.show() else loadingDialog.dismiss() })
        viewModel.error.observe(this, AddEditInventoryMessageObserver(this))
        viewModel.inventory.observe(this, AddEditInventoryEntityObserver(this))
        viewModel.category.observe(this, AddEditInventoryCategoryObserver(this))
        // A completed insert, update or delete returns to the list, which reloads on resume.
        viewModel.completeData.observe(this, Observer { finish() })

        /**
         * The scanned barcode comes back through onActivityResult, not through this listener.
         */
        getViewById(R.id.btnScan)!!.setOnClickListener(InventoryActionClickListener(0, this))
        getViewById(R.id.etCategory)!!.setOnClickListener(CategoryChooserClickListener(this))

        /**
         * A missing extra is null, which is not "-1", so it reaches the edit branch and throws at
         * id!!. A non-numeric id such as "abc" throws NumberFormatException from toLong.
         */
        val id = intent.getStringExtra("id")
        if (id == "-1") {
            getViewById(R.id.btnDelete)!!.visibility = View.GONE
            getViewById(R.id.btnSave)!!.setOnClickListener(InventoryActionClickListener(1, this))
        } else {
            // subscribeOn and observeOn both use io, so the query and its callbacks stay off the
            // main thread. doOnSubscribe runs ShowInventoryLoading as soon as the chain is
            // subscribed, before the row arrives.
            viewModel.addDisposable(
                viewModel.inventoryRepository.getOne(id!!.toLong())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnSubscribe(ShowInventoryLoading(viewModel))
                    .subscribe(InventoryLoadedConsumer(viewModel), ReportInventoryError(viewModel))
            )
            getViewById(R.id.btnSave)!!.setOnClickListener(InventoryActionClickListener(2, this))
            getViewById(R.id.btnDelete)!!.setOnClickListener {
                // The content and both listeners are set again on each press because validateForm
                // reuses the same confirmDialog with its own message and listener.
                confirmDialog.setDialogContent(getString(R.string.ok), getString(R.string.cancel),
                    getString(R.string.are_you_sure_to_delete), getString(R.string.app_name), true)
                // One holder per press is shared by OK, which gets code 0, and Cancel, which gets
                // code 1.
                val holder = DeleteDialogHolder(this)
                confirmDialog.setOnPositiveClickListener(DeleteInventoryClickListener(0, holder))
                confirmDialog.setOnNegativeClickListener(DeleteInventoryClickListener(1, holder))
                confirmDialog.show()
            }
        }
    }

    /**
     * requestCode is not checked, so any returning activity with result code 1004 and data fills
     * etBarcode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // InventoryBarcodeScannerActivity answers with result code 1004.
        if (resultCode == 1004 && data != null) {
            (getViewById(R.id.etBarcode) as MMEditText).setText(data.getStringExtra("inventoryBarcode"))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun getConfirmDialog(activity: AddEditInventoryActivity) = activity.confirmDialog

        @JvmStatic
        fun getInventory(activity: AddEditInventoryActivity) = activity.inventory

        /**
         * Shows the message for the first empty field in the screen's dialog and returns false;
         * true when every field is filled.
         */
        @JvmStatic
        fun validateForm(activity: AddEditInventoryActivity): Boolean {
            // Fields are checked in this order and checking stops at the first empty one. With
            // Name and Price both empty, only please_enter_name is shown and false is returned.
            val fields = listOf(
                R.id.etBarcode to R.string.please_enter_barcode,
                R.id.etName to R.string.please_enter_name,
                R.id.etDescription to R.string.please_enter_description,
                R.id.etPrice to R.string.please_enter_price,
                R.id.etOnHandQuantity to R.string.please_enter_on_hand_quantity,
                R.id.etCategory to R.string.please_choose_category
            )
            for ((field, message) in fields) {
                // This uses isEmpty, not isBlank, so a field holding only spaces counts as filled.
                if ((activity.getViewById(field) as MMEditText).text.toString().isEmpty()) {
                    activity.confirmDialog.setDialogContent(activity.getString(R.string.ok), activity.getString(R.string.cancel),
                        activity.getString(message), activity.getString(R.string.app_name), false)
                    activity.confirmDialog.setOnPositiveClickListener(DismissDialogClickListener(activity.confirmDialog))
                    activity.confirmDialog.show()
                    return false
                }
            }
            return true
        }
    }
}
