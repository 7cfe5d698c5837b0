/*
 * Shows the inventory list in a vertical RecyclerView and opens the add/edit screen for an
 * existing item or for a new one. onCreate builds the dialogs and adapter, wires up the list, and
 * attaches observers to the view model's loading, error and inventories LiveData. onResume then
 * starts a repository query on the IO scheduler that reports its loading state, result and error
 * back into that view model, so the observers attached earlier update the screen. The resulting
 * subscription is handed to the view model, and the confirm dialog is exposed through the
 * companion for callers outside the class.
 */
package com.evnotor.mobilepos.activities.inventory

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.inventory.listener.InventoryItemsObserver
import app.ui.inventory.listener.InventoryLoadingObserver
import app.ui.inventory.listener.InventoryMessageObserver
import app.sale.adapter.InventoryAdapter
import app.sale.listener.InventoryListener
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import app.pos.rx.InventoryViewModel
import app.pos.rx.ReportInventoryListError
import app.pos.rx.InventoryListConsumer
import app.pos.rx.ShowInventoryListLoading
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_inventory.*
import org.koin.android.ext.android.inject

class InventoryActivity : AppCompatActivity(), InventoryListener {

    /**
     * Resolved lazily by Koin on first access, which happens in onCreate.
     */
    private val viewModel: InventoryViewModel by inject()

    /**
     * These three are assigned only in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: LoadingDialog
    lateinit var confirmDialog: ConfirmDialog
    lateinit var inventoryItemAdapter: InventoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inventory)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        loadingDialog = LoadingDialog(this, getString(R.string.loading), getString(R.string.loading_dot_dot_dot))
        confirmDialog = ConfirmDialog(this)
        // The activity is passed twice, once as the context and once as the InventoryListener
        // whose onInventoryClick opens the edit screen.
        inventoryItemAdapter = InventoryAdapter(this, this)

        // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
        rvInventory.setHasFixedSize(true)
        rvInventory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvInventory.itemAnimator = DefaultItemAnimator()
        rvInventory.adapter = inventoryItemAdapter
        // Each observer is bound to this activity's lifecycle, so it gets updates only while the
        // activity is started and is removed on destroy.
        viewModel.loading.observe(this, InventoryLoadingObserver(this))
        viewModel.error.observe(this, InventoryMessageObserver(this))
        viewModel.inventories.observe(this, InventoryItemsObserver(this))
    }

    override fun onResume() {
        super.onResume()
        // Loads all inventory items in the background and keeps the subscription in the view model
        val disposable = viewModel.inventoryRepository.getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe(ShowInventoryListLoading(viewModel))
            .subscribe(InventoryListConsumer(viewModel), ReportInventoryListError(viewModel))
        // This runs on every resume, including a return from AddEditInventoryActivity, so the list
        // is queried again each time.
        viewModel.addDisposable(disposable)
    }

    override fun onInventoryClick(inventoryEntity: InventoryEntity) {
        val intent = Intent(this, AddEditInventoryActivity::class.java)
        // The id is sent as a string under "id", and the menu's add action uses the same key.
        intent.putExtra("id", inventoryEntity.id.toString())
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_inventory, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.menuItemAdd -> {
                val intent = Intent(this, AddEditInventoryActivity::class.java)
                // Sends "-1" where onInventoryClick sends a real item id.
                intent.putExtra("id", "-1")
                startActivity(intent)
            }
        }
        // Home and add are handled above, but the method still returns the superclass result for
        // them.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Creates a static method on InventoryActivity for Java callers, and it throws if called
         * before onCreate has set confirmDialog.
         */
        @JvmStatic
        fun getConfirmDialog(activity: InventoryActivity) = activity.confirmDialog
    }
}
