/*
 * Lists categories supplied by CategoryViewModel and opens AddEditCategoryActivity to edit one or
 * to create a new one. onCreate builds the dialogs and the RecyclerView, then subscribes three
 * observers to the view model's loading, error and category LiveData. onResume asks the view model
 * to load categories each time, so the list is refreshed after coming back from the edit screen.
 * Both ways into the edit screen pass a string "id" extra: a category's own id to edit it, or "-1"
 * to add a new one.
 */
package com.evnotor.mobilepos.activities.category

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity

import app.sale.adapter.CategoryAdapter
import app.sale.listener.CategoryListener
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import app.ui.category.listener.CategoryItemsObserver
import app.ui.category.listener.CategoryLoadingObserver
import app.ui.category.listener.CategoryMessageObserver
import app.pos.rx.CategoryViewModel

import org.koin.android.ext.android.inject

class CategoryActivity : AppCompatActivity(), CategoryListener {

    lateinit var loadingDialog: LoadingDialog
    lateinit var confirmDialog: ConfirmDialog
    private var viewCache: HashMap<Int, View?>? = null
    lateinit var categoryItemAdapter: CategoryAdapter
    /**
     * Koin resolves the view model lazily, on first access in onCreate.
     */
    private val viewModel by inject<CategoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        loadingDialog = LoadingDialog(this, getString(R.string.loading), getString(R.string.loading_dot_dot_dot))
        confirmDialog = ConfirmDialog(this)
        // Passing this twice makes the activity both the adapter's context and its
        // CategoryListener, so a tapped row ends up in onCategoryClick.
        categoryItemAdapter = CategoryAdapter(this, this)
        (getViewById(R.id.rvCategory) as RecyclerView).apply {
            setHasFixedSize(true)
        }
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (getViewById(R.id.rvCategory) as RecyclerView).apply { this.layoutManager = layoutManager }
        (getViewById(R.id.rvCategory) as RecyclerView).apply { itemAnimator = DefaultItemAnimator() }
        (getViewById(R.id.rvCategory) as RecyclerView).apply { adapter = categoryItemAdapter }
        // Each observer is tied to this activity's lifecycle, so it gets updates only while the
        // screen is started and is dropped when it is destroyed.
        viewModel.success.observe(this, CategoryLoadingObserver(this))
        viewModel.error.observe(this, CategoryMessageObserver(this))
        viewModel.categories.observe(this, CategoryItemsObserver(this))
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadCategories()
    }

    override fun onCategoryClick(categoryEntity: CategoryEntity) {
        val intent = Intent(this, AddEditCategoryActivity::class.java)
        // The id is sent as a string so it shares one format with the "-1" used for a new
        // category.
        intent.putExtra("id", "${categoryEntity.id}")
        startActivity(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_category, menu)
        // Returning true makes the inflated menu with its add item visible.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.menuItemAdd -> {
                val intent = Intent(this, AddEditCategoryActivity::class.java)
                intent.putExtra("id", "-1")
                startActivity(intent)
            }
        }
        // Handled items still fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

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

    companion object {
        @JvmStatic
        fun getConfirmDialog(activity: CategoryActivity) = activity.confirmDialog
    }
}
