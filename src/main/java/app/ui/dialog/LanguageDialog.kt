/*
 * Dialog whose English and Myanmar buttons take the caller-supplied listener fields. onCreate
 * copies those fields onto the buttons once, on first show. Changing a field afterwards has no
 * effect, and a field left null gives its button no action.
 */
package app.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.util.mdetect.MMButtonView

/**
 * Offers English and Myanmar; the listeners are set before show().
 */
class LanguageDialog(activity: Activity) : Dialog(activity) {

    @JvmField
    var onEnglishClickListener: View.OnClickListener? = null
    @JvmField
    var onMyanmarClickListener: View.OnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_language)
        findViewById<MMButtonView>(R.id.btnEnglish).setOnClickListener(onEnglishClickListener)
        findViewById<MMButtonView>(R.id.btnMyanmar).setOnClickListener(onMyanmarClickListener)
    }
}
