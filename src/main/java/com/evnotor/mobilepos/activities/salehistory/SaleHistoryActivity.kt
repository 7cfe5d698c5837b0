/*
 * Lists every stored sale and opens a detail screen for the one tapped. onCreate sets up the list
 * and starts a one-shot Rx read of all sales from the view model's repository. It then attaches
 * observers for the view model's success, error and sales LiveData, each built around this
 * activity. Selecting a row passes the sale's id on to SaleHistoryDetailActivity.
 */
package com.evnotor.mobilepos.activities.salehistory

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.sale.adapter.SaleHistoryAdapter
import app.sale.listener.SaleListener
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import app.history.observer.SaleHistoryErrorObserver
import app.history.observer.SaleHistoryListObserver
import app.history.observer.SaleHistoryLoadingObserver
import app.pos.rx.ReportSaleHistoryError
import app.pos.rx.SaleHistoryConsumer
import app.pos.rx.SaleListViewModel
import app.pos.rx.ShowSaleHistoryLoading
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity
import kotlinx.android.synthetic.main.activity_sale_history.*
import org.koin.android.ext.android.inject
import io.reactivex.schedulers.Schedulers

class SaleHistoryActivity : AppCompatActivity(), SaleListener {

    private val viewModel: SaleListViewModel by inject()
    /**
     * Set in onCreate; accessing these any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var loadingDialog: LoadingDialog
    lateinit var confirmDialog: ConfirmDialog
    lateinit var saleHistoryItemAdapter: SaleHistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sale_history)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        loadingDialog = LoadingDialog(
            this@SaleHistoryActivity,
            getString(R.string.loading),
            getString(R.string.loading_dot_dot_dot)
        )
        confirmDialog = ConfirmDialog(this@SaleHistoryActivity)
        saleHistoryItemAdapter = SaleHistoryAdapter(this, this)

        rvSaleHistory.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        rvSaleHistory.layoutManager = layoutManager
        rvSaleHistory.itemAnimator = DefaultItemAnimator()
        rvSaleHistory.adapter = saleHistoryItemAdapter

        // Load all sales and keep the subscription in the view model
        val disposable = viewModel.saleRepository.getAll().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .doOnSubscribe(ShowSaleHistoryLoading(viewModel))
            .subscribe(SaleHistoryConsumer(viewModel), ReportSaleHistoryError(viewModel))
        viewModel.addDisposable(disposable)

        // These observers are attached after the load has started. LiveData gives a new observer
        // its latest value once the activity is started, so a result set earlier still reaches
        // them.
        viewModel.success.observe(this@SaleHistoryActivity, SaleHistoryLoadingObserver(this@SaleHistoryActivity))
        viewModel.error.observe(this@SaleHistoryActivity, SaleHistoryErrorObserver(this@SaleHistoryActivity))
        viewModel.sales.observe(this@SaleHistoryActivity, SaleHistoryListObserver(this@SaleHistoryActivity))
    }

    override fun onSaleSelected(saleEntity: SaleEntity) {
        val intent = Intent(this, SaleHistoryDetailActivity::class.java)
        // The id travels as a String, so the detail screen must read a String extra rather than a
        // Long.
        intent.putExtra(
            "id",
            saleEntity.id.toString()
        )
        startActivity(intent)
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
        fun getConfirmDialog(activity: SaleHistoryActivity) = activity.confirmDialog
    }
}
