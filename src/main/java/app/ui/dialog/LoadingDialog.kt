package app.ui.dialog

import android.app.Dialog
import android.content.Context
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.util.mdetect.MMTextView

/**
 * A progress spinner with a title and a message; it cannot be cancelled by the user.
 */
class LoadingDialog(context: Context, title: String, message: String) : Dialog(context) {
    init {
        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        findViewById<MMTextView>(R.id.tvTitle).text = title
        findViewById<MMTextView>(R.id.tvMessage).text = message
    }
}
