/*
 * Category form backed by the injected CategoryViewModel. The "id" extra is read once in onCreate,
 * which wires the buttons for that mode. Each repository call runs on the io scheduler and is
 * added to the view model's disposables. Calls report only by posting to LiveData, which the
 * observers set up here turn into the loading dialog, messages, a filled form and finish(). The
 * companion holds static, Java-callable getters for the confirm dialog and the loaded category.
 */
package com.evnotor.mobilepos.activities.category

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.pos.rx.CategoryLoadedConsumer
import app.pos.rx.CategoryViewModel
import app.pos.rx.HideLoadingAndComplete
import app.pos.rx.ReportError
import app.pos.rx.ReportCategoryDeleteError
import app.pos.rx.ReportCategoryUpdateError
import app.pos.rx.ReportCategoryLoadError
import app.pos.rx.ResetLoadingState
import app.pos.rx.ShowBusyIndicator
import app.pos.rx.ShowLoadingSpinner
import app.pos.rx.ShowProgressIndicator
import app.pos.rx.ShowWaitIndicator
import app.ui.category.listener.AddEditCategoryEntityObserver
import app.ui.category.listener.AddEditCategoryMessageObserver
import app.ui.category.listener.DialogDismissListener
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity
import com.evnotor.mobilepos.util.mdetect.MMEditText
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject

/**
 * Adds a category when the "id" extra is "-1"; otherwise loads the category with that id for
 * renaming or deleting. The screen closes once a save or delete completes.
 */
class AddEditCategoryActivity : AppCompatActivity() {

    /**
     * Koin resolves it lazily, on first access in onCreate.
     */
    private val viewModel: CategoryViewModel by inject()

    lateinit var loadingDialog: LoadingDialog
    lateinit var confirmDialog: ConfirmDialog
    /**
     * lateinit: the edit-mode save and delete handlers read it, so it must be assigned before
     * either button is pressed, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var category: CategoryEntity

    fun getViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_edit_category)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        loadingDialog = LoadingDialog(this, getString(R.string.loading), getString(R.string.loading_dot_dot_dot))
        // A single ConfirmDialog serves both the delete confirmation and the empty-name warning;
        // each use resets its text and listeners before show().
        confirmDialog = ConfirmDialog(this)

        // In this view model success carries the busy state, as on CategoryActivity.
        viewModel.success.observe(this, Observer { if (it == true) loadingDialog.show() else loadingDialog.dismiss() })
        viewModel.error.observe(this, AddEditCategoryMessageObserver(this))
        viewModel.category.observe(this, AddEditCategoryEntityObserver(this))
        // A completed insert, update or delete returns to the list, which reloads on resume.
        viewModel.completeData.observe(this, Observer { finish() })

        // A missing extra is not "-1", so it takes the edit branch, where id!! throws; a
        // non-numeric id makes toLong throw NumberFormatException.
        val id = intent.getStringExtra("id")
        if (id == "-1") {
            getViewById(R.id.btnDelete)!!.visibility = View.GONE
            getViewById(R.id.btnSave)!!.setOnClickListener {
                if (validateForm()) {
                    // subscribeOn(io) moves the insert off the main thread, and observeOn(io)
                    // keeps the callbacks there as well, so they must post with postValue.
                    viewModel.addDisposable(
                        viewModel.categoryRepository.insertOne(CategoryEntity(name = categoryName(), createdAt = System.currentTimeMillis().toString()))
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .doOnSubscribe(ShowBusyIndicator(viewModel))
                            .subscribe(ResetLoadingState(viewModel), ReportError(viewModel))
                    )
                }
            }
        } else {
            // Subscribing here starts the fetch as soon as the screen opens; the doOnSubscribe
            // hook raises the busy state before the query runs.
            viewModel.addDisposable(
                viewModel.categoryRepository.getOne(id!!.toLong())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnSubscribe(ShowLoadingSpinner(viewModel))
                    .subscribe(CategoryLoadedConsumer(viewModel), ReportCategoryLoadError(viewModel))
            )
            // On success, HideLoadingAndComplete posts to completeData, which the observer above
            // answers with finish().
            getViewById(R.id.btnSave)!!.setOnClickListener {
                if (validateForm()) {
                    // The row keeps its id and creation time; only the name changes.
                    viewModel.addDisposable(
                        viewModel.categoryRepository.updateOne(CategoryEntity(category.id, categoryName(), category.createdAt))
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .doOnSubscribe(ShowProgressIndicator(viewModel))
                            .subscribe(HideLoadingAndComplete(viewModel), ReportCategoryUpdateError(viewModel))
                    )
                }
            }
            getViewById(R.id.btnDelete)!!.setOnClickListener {
                confirmDialog.setDialogContent(getString(R.string.ok), getString(R.string.cancel),
                    getString(R.string.are_you_sure_to_delete), getString(R.string.app_name), true)
                confirmDialog.setOnPositiveClickListener(View.OnClickListener {
                    viewModel.addDisposable(
                        viewModel.categoryRepository.deleteOne(category.id!!)
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .doOnSubscribe(ShowWaitIndicator(viewModel))
                            .subscribe(ResetLoadingState(viewModel), ReportCategoryDeleteError(viewModel))
                    )
                    // Closes without waiting for the delete; its outcome arrives through the view
                    // model's LiveData.
                    confirmDialog.dismiss()
                })
                confirmDialog.setOnNegativeClickListener(DialogDismissListener(confirmDialog))
                confirmDialog.show()
            }
        }
    }

    /**
     * Reads the text as typed, so a name of only spaces is not empty and passes validateForm.
     */
    private fun categoryName() = (getViewById(R.id.etCategory) as MMEditText).text.toString()

    /**
     * An empty name is refused with a message and nothing is saved.
     */
    private fun validateForm(): Boolean {
        if (categoryName().isEmpty()) {
            // showCancel false leaves only OK, which is rewired to just close the dialog,
            // replacing any delete handler set earlier.
            confirmDialog.setDialogContent(getString(R.string.ok), getString(R.string.cancel),
                getString(R.string.please_enter_category_name), getString(R.string.app_name), false)
            confirmDialog.setOnPositiveClickListener(DialogDismissListener(confirmDialog))
            confirmDialog.show()
            return false
        }
        return true
    }

    /**
     * The Up arrow behaves like Back, and the call still falls through to super, whose result is
     * returned.
     */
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
        fun getConfirmDialog(activity: AddEditCategoryActivity) = activity.confirmDialog

        @JvmStatic
        fun getCategory(activity: AddEditCategoryActivity) = activity.category
    }
}
