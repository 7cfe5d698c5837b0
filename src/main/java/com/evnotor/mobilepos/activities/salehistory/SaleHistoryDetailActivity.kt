/*
 * Displays a stored sale read-only through the injected SaleDetailViewModel. Its sale, items,
 * success and error LiveData each go to an app.history.observer observer that receives the
 * activity, and the public fields are where those observers can store what they get. The adapter
 * receives the activity twice, once as its SaleItemListener, whose callbacks are empty, so tapping
 * a row changes nothing. Loading starts at the end of onCreate, after every observer is attached.
 */
package com.evnotor.mobilepos.activities.salehistory

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.observer.SaleHistoryDetailErrorObserver
import app.history.observer.SaleHistoryDetailItemsObserver
import app.history.observer.SaleHistoryDetailLoadingObserver
import app.history.observer.SaleHistoryDetailSaleObserver
import app.pos.rx.SaleDetailViewModel
import app.sale.adapter.SaleItemAdapter
import app.sale.listener.SaleItemListener
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity
import org.koin.android.ext.android.inject

/**
 * Shows one saved sale, given by the "id" extra as a String, with its amounts and items.
 */
class SaleHistoryDetailActivity : AppCompatActivity(), SaleItemListener {

    private val viewModel: SaleDetailViewModel by inject()
    /**
     * These fields are public so the observers, which receive the activity, can set them; they
     * start as empty strings and an empty list.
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
    var saleItems: List<SaleItemEntity> = emptyList()
    lateinit var saleItemAdapter: SaleItemAdapter
    /**
     * Built in onCreate before the observers attach, so any observer that receives the activity
     * finds both dialogs assigned.
     */
    lateinit var loadingDialog: LoadingDialog
    lateinit var confirmDialog: ConfirmDialog

    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sale_history_detail)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        loadingDialog = LoadingDialog(this, getString(R.string.loading), getString(R.string.loading_dot_dot_dot))
        confirmDialog = ConfirmDialog(this)
        saleItemAdapter = SaleItemAdapter(this, this)
        findViewById<RecyclerView>(R.id.rvItem).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvItem).adapter = saleItemAdapter

        viewModel.sale.observe(this, SaleHistoryDetailSaleObserver(this))
        viewModel.saleItems.observe(this, SaleHistoryDetailItemsObserver(this))
        viewModel.success.observe(this, SaleHistoryDetailLoadingObserver(this))
        viewModel.error.observe(this, SaleHistoryDetailErrorObserver(this))

        // A missing extra throws at !!, and a non-numeric one such as "abc" throws
        // NumberFormatException.
        viewModel.loadSale(intent.getStringExtra("id")!!.toLong())
    }

    override fun onSaleItemClick(saleItemEntity: SaleItemEntity) {}

    override fun onSaleItemDelete(saleItemEntity: SaleItemEntity) {}

    /**
     * Home acts as Back, and super's result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun getConfirmDialog(activity: SaleHistoryDetailActivity) = activity.confirmDialog
    }
}
