/*
 * Closes the given confirmation dialog each time the view it is attached to is clicked.
 */
package com.evnotor.mobilepos.activities.inventory

import android.view.View
import app.ui.dialog.ConfirmDialog

class DismissDialogClickListener(val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
