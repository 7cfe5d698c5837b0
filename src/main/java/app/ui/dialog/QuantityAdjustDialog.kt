/*
 * Dialog for one sale item's quantity. saleItem and confirmListener are read only in onCreate, so
 * they count only if assigned before the first show. onCreate also fills edQuantity with the
 * current quantity for the listener to read back.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.pos.rx.SaleDetailViewModel
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity
import com.evnotor.mobilepos.util.mdetect.MMButtonView
import com.evnotor.mobilepos.util.mdetect.MMEditText
import com.evnotor.mobilepos.util.mdetect.MMTextView

/**
 * Edits the quantity of one sale item; the caller's confirmListener reads edQuantity.
 */
class QuantityAdjustDialog(context: Context, val viewModel: SaleDetailViewModel) : Dialog(context) {

    var saleItem: SaleItemEntity? = null
    var confirmListener: View.OnClickListener? = null
    /**
     * lateinit: reading it before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var edQuantity: MMEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_quantity_adjust)
        edQuantity = findViewById(R.id.edQuantity)!!
        findViewById<MMTextView>(R.id.tvName).text = saleItem?.name
        // With no saleItem the argument is null and the field shows no text.
        edQuantity.setText(saleItem?.quantity)
        findViewById<MMButtonView>(R.id.btnOk).setOnClickListener(confirmListener)
    }
}
