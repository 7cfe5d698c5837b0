/*
 * Lets the user search inventory and send one chosen item back to the screen that started it.
 * Typing in etSearch goes to a SearchQueryWatcher built around this activity. The injected view
 * model's loading, error and inventories LiveData each feed an observer that is also handed this
 * activity. The activity exposes its view model, dialogs and adapter publicly. Picking a row calls
 * onInventoryItemSelected, which sets the result and closes the screen.
 */
package com.evnotor.mobilepos.activities.pos

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.sale.adapter.InventorySearchAdapter
import app.sale.listener.InventoryItemListener
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import app.pos.callbacks.SearchLoadingObserver
import app.pos.callbacks.SearchMessageObserver
import app.pos.callbacks.SearchQueryWatcher
import app.pos.callbacks.SearchResultsObserver
import app.pos.rx.InventoryViewModel
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity
import kotlinx.android.synthetic.main.activity_p_o_s_search.*
import org.koin.android.ext.android.inject

class POSSearchActivity : AppCompatActivity(), InventoryItemListener {

    /**
     * Koin resolves this lazily, so the first use in onCreate triggers the lookup.
     */
    private val viewModel: InventoryViewModel by inject()
    /**
     * These three are set in onCreate; reading them any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: LoadingDialog
    lateinit var confirmDialog: ConfirmDialog
    lateinit var posSearchItemAdapter: InventorySearchAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_p_o_s_search)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        loadingDialog = LoadingDialog(
            this@POSSearchActivity,
            getString(R.string.loading),
            getString(R.string.loading_dot_dot_dot)
        )
        confirmDialog = ConfirmDialog(this@POSSearchActivity)
        posSearchItemAdapter = InventorySearchAdapter(this, this)

        // Tells RecyclerView that adapter changes never resize the list view itself, so it can
        // skip a full relayout on updates.
        rvItem.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        rvItem.layoutManager = layoutManager
        rvItem.itemAnimator = DefaultItemAnimator()
        rvItem.adapter = posSearchItemAdapter

        etSearch.addTextChangedListener(SearchQueryWatcher(this@POSSearchActivity))
        // Because the activity is the lifecycle owner, updates arrive only while it is started,
        // and the observers are dropped when it is destroyed.
        viewModel.loading.observe(this@POSSearchActivity, SearchLoadingObserver(this@POSSearchActivity))
        viewModel.error.observe(this@POSSearchActivity, SearchMessageObserver(this@POSSearchActivity))
        viewModel.inventories.observe(this@POSSearchActivity, SearchResultsObserver(this@POSSearchActivity))
    }

    fun getInventoryViewModel() = viewModel

    fun findCachedViewById(id: Int): View? = findViewById(id)

    /**
     * The caller must check for result code 1001, not RESULT_OK, and read the entity under the key
     * inventoryEntity.
     */
    override fun onInventoryItemSelected(inventoryEntity: InventoryEntity) {
        val resultIntent = Intent()
        resultIntent.putExtra("inventoryEntity", inventoryEntity)
        setResult(1001, resultIntent)
        finish()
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
        fun getConfirmDialog(activity: POSSearchActivity) = activity.confirmDialog
    }
}
