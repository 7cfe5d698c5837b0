package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.util.mdetect.MMButtonView
import com.evnotor.mobilepos.util.mdetect.MMTextView

/**
 * A message with a title, an OK button and an optional Cancel button. Both buttons only close the
 * dialog until a listener is set.
 */
class ConfirmDialog(context: Context) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_confirm)
        setOnPositiveClickListener(View.OnClickListener { dismiss() })
        setOnNegativeClickListener(View.OnClickListener { dismiss() })
    }

    // showCancel false hides the Cancel button
    fun setDialogContent(positive: String, negative: String, message: String?, title: String, showCancel: Boolean) {
        findViewById<MMButtonView>(R.id.btnOk).text = positive
        findViewById<MMButtonView>(R.id.btnCancel).text = negative
        findViewById<MMButtonView>(R.id.btnCancel).visibility = if (showCancel) View.VISIBLE else View.GONE
        findViewById<MMTextView>(R.id.tvMessage).text = message
        findViewById<MMTextView>(R.id.tvTitle).text = title
    }

    fun setOnPositiveClickListener(listener: View.OnClickListener) {
        findViewById<MMButtonView>(R.id.btnOk).setOnClickListener(listener)
    }

    fun setOnNegativeClickListener(listener: View.OnClickListener) {
        findViewById<MMButtonView>(R.id.btnCancel).setOnClickListener(listener)
    }
}
