/*
 * Routes a click on the inventory delete confirmation dialog by mode, casting the target to the
 * activity's DeleteDialogHolder. The delete path gives its subscription to the view model through
 * addDisposable and subscribes on the io scheduler. It shows loading when subscribed, then resets
 * the inventory state on success or reports the error.
 */
package com.evnotor.mobilepos.activities.inventory

import android.view.View
import app.pos.rx.ReportInventoryError
import app.pos.rx.ResetInventoryState
import app.pos.rx.ShowInventoryLoading
import io.reactivex.schedulers.Schedulers

// mode 0 deletes the current inventory item and closes the dialog, 1 only closes the dialog
class DeleteInventoryClickListener(
    val mode: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val holder = target as AddEditInventoryActivity.DeleteDialogHolder
                with(holder.activity.viewModel) {
                    addDisposable(
                        inventoryRepository.deleteOne(
                            AddEditInventoryActivity.getInventory(holder.activity).id.toString().toLong()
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
                // The dialog closes as soon as the delete is subscribed, without waiting for the
                // delete to finish.
                AddEditInventoryActivity.getConfirmDialog(holder.activity).dismiss()
            }
            1 -> {
                val holder = target as AddEditInventoryActivity.DeleteDialogHolder
                AddEditInventoryActivity.getConfirmDialog(holder.activity).dismiss()
            }
            else -> throw NullPointerException()
        }
    }
}
