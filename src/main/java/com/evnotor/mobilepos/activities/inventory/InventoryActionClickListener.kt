/*
 * Runs the camera and save actions of the add/edit inventory screen, picking the action by mode
 * and casting the target to AddEditInventoryActivity. Insert and update both run only if
 * validateForm passes. Each builds an InventoryEntity from the form's text fields and the
 * activity's selected category, and subscribes the repository call on the io scheduler, with the
 * disposable held by the view model. Both reset the inventory state on success.
 */
package com.evnotor.mobilepos.activities.inventory

import android.Manifest
import android.view.View
import com.karumi.dexter.Dexter
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity
import com.evnotor.mobilepos.util.mdetect.MMEditText
import app.pos.rx.ReportInventoryError
import app.pos.rx.ReportInventoryUpdateError
import app.pos.rx.ResetInventoryState
import app.pos.rx.ShowInventoryLoading
import app.pos.rx.ShowInventoryUpdateLoading
import app.pos.main.ui.listener.CameraPermissionErrorListener
import app.pos.main.ui.listener.CameraPermissionListener
import io.reactivex.schedulers.Schedulers

// mode 0 asks for the camera permission, 1 inserts a new inventory item, 2 updates the current one
class InventoryActionClickListener(
    val mode: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            1 -> {
                val activity = target as AddEditInventoryActivity
                // When validateForm returns false, this click does nothing more.
                if (AddEditInventoryActivity.validateForm(activity)) {
                    with(activity.viewModel) {
                        // No id is passed, so the entity's default id is used. Price and quantity
                        // are stored as the raw field text, and createdAt is the current time in
                        // milliseconds as a decimal string.
                        addDisposable(
                            inventoryRepository.insertOne(
                                InventoryEntity(
                                    barcode = (activity.getViewById(R.id.etBarcode) as MMEditText).text.toString(),
                                    name = (activity.getViewById(R.id.etName) as MMEditText).text.toString(),
                                    description = (activity.getViewById(R.id.etDescription) as MMEditText).text.toString(),
                                    price = (activity.getViewById(R.id.etPrice) as MMEditText).text.toString(),
                                    onHandQuantity = (activity.getViewById(R.id.etOnHandQuantity) as MMEditText).text.toString(),
                                    category = activity.category.id.toString(),
                                    createdAt = System.currentTimeMillis().toString()
                                )
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .doOnSubscribe(ShowInventoryLoading(this))
                                .subscribe(
                                    ResetInventoryState(this),
                                    ReportInventoryError(this)
                                )
                        )
                    }
                }
            }
            2 -> {
                val activity = target as AddEditInventoryActivity
                // The id and createdAt are copied from the item being edited, so the update
                // targets that record and keeps its creation time. Every other field is read again
                // from the form.
                if (AddEditInventoryActivity.validateForm(activity)) {
                    with(activity.viewModel) {
                        // Update uses ShowInventoryUpdateLoading and ReportInventoryUpdateError
                        // instead of the insert handlers, but the same ResetInventoryState on
                        // success.
                        addDisposable(
                            inventoryRepository.updateOne(
                                InventoryEntity(
                                    id = AddEditInventoryActivity.getInventory(activity).id,
                                    barcode = (activity.getViewById(R.id.etBarcode) as MMEditText).text.toString(),
                                    name = (activity.getViewById(R.id.etName) as MMEditText).text.toString(),
                                    description = (activity.getViewById(R.id.etDescription) as MMEditText).text.toString(),
                                    price = (activity.getViewById(R.id.etPrice) as MMEditText).text.toString(),
                                    onHandQuantity = (activity.getViewById(R.id.etOnHandQuantity) as MMEditText).text.toString(),
                                    category = activity.category.id.toString(),
                                    createdAt = AddEditInventoryActivity.getInventory(activity).createdAt
                                )
                            )
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .doOnSubscribe(ShowInventoryUpdateLoading(this))
                                .subscribe(
                                    ResetInventoryState(this),
                                    ReportInventoryUpdateError(this)
                                )
                        )
                    }
                }
            }
            0 -> {
                val activity = target as AddEditInventoryActivity
                // Dexter checks the camera permission and passes the result to
                // CameraPermissionListener. If the permission request itself fails, it calls
                // CameraPermissionErrorListener instead. onSameThread delivers these callbacks on
                // the thread that called check.
                Dexter.withActivity(activity)
                    .withPermissions(Manifest.permission.CAMERA)
                    .withListener(CameraPermissionListener(activity))
                    .withErrorListener(CameraPermissionErrorListener(activity))
                    .onSameThread()
                    .check()
            }
            else -> throw NullPointerException()
        }
    }
}
