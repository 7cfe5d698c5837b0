/*
 * Click listener that closes the ConfirmDialog it was given, whatever view is clicked.
 */
package app.pos.checkout

import android.view.View
import app.ui.dialog.ConfirmDialog

class ConfirmDismissListener(private val dialog: ConfirmDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
