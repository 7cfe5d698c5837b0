/*
 * Shows the selected sale items in a list with a total and a checkout button, all driven by one
 * injected SaleDetailViewModel. onActivityCreated builds the dialogs, the adapter and the list. It
 * also binds the view model's success and error LiveData to observers that show the loading and
 * message dialogs. Each resume, quantity edit or confirmed removal observes the selected items
 * again, handing them to a new TotalAmountObserver. A click on an item opens a quantity dialog
 * that writes the new quantity into the entity. A delete asks for confirmation and then removes
 * the item through the view model's repository.
 */
package app.pos.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pos.rx.SaleDetailViewModel
import app.sale.adapter.SaleItemAdapter
import app.sale.listener.SaleItemListener
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import app.ui.dialog.QuantityAdjustDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity
import com.evnotor.mobilepos.util.mdetect.MMEditText
import com.evnotor.mobilepos.util.mdetect.MMTextView
import org.koin.android.ext.android.inject

class PosFragment : Fragment(), SaleItemListener {
    /**
     * Resolved lazily through Koin on first access. The same view model feeds the list, the total
     * and the two status observers.
     */
    private val posViewModel: SaleDetailViewModel by inject()
    lateinit var posItemAdapter: SaleItemAdapter
    lateinit var loadingDialog: LoadingDialog
    lateinit var confirmDialog: ConfirmDialog

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_p_o_s, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The dialogs and the adapter are rebuilt each time the view is created. getConfirmDialog
        // must not run before this point, because reading the lateinit confirmDialog earlier
        // throws.
        loadingDialog = LoadingDialog(requireContext(), getString(R.string.loading), getString(R.string.loading_dot_dot_dot))
        confirmDialog = ConfirmDialog(requireContext())
        posItemAdapter = SaleItemAdapter(requireContext(), this)
        requireView().findViewById<RecyclerView>(R.id.rvItem).setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvItem).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvItem).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rvItem).adapter = posItemAdapter
        // Shows 0.0 until a TotalAmountObserver delivers the selected items.
        requireView().findViewById<MMTextView>(R.id.tvTotalAmount).text = 0.0.toString()
        requireView().findViewById<FloatingActionButton>(R.id.fabCheckout).setOnClickListener(CheckoutClickListener(this))
        // The observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed.
        posViewModel.success.observe(viewLifecycleOwner, LoadingDialogObserver(this))
        posViewModel.error.observe(viewLifecycleOwner, MessageDialogObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each resume registers a new total observer, which delivers the current selection, so a
        // selection cleared by a checkout is shown on return.
        posViewModel.getSelectedSaleItems().observe(viewLifecycleOwner, TotalAmountObserver(this))
    }

    override fun onSaleItemClick(saleItemEntity: SaleItemEntity) {
        val dialog = QuantityAdjustDialog(requireContext(), posViewModel)
        dialog.saleItem = saleItemEntity
        dialog.confirmListener = View.OnClickListener {
            // An empty field counts as quantity 1. Otherwise the text is parsed as a Long.
            val quantity: Long = if (dialog.findViewById<MMEditText>(R.id.edQuantity).text.toString() == String()) {
                1
            } else {
                dialog.findViewById<MMEditText>(R.id.edQuantity).text.toString().toLong()
            }
            // The entity is changed in place and its quantity is stored as a string. The next line
            // then passes the selection to a fresh TotalAmountObserver.
            saleItemEntity.quantity = quantity.toString()
            posViewModel.getSelectedSaleItems().observe(viewLifecycleOwner, TotalAmountObserver(this@PosFragment))
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onSaleItemDelete(saleItemEntity: SaleItemEntity) {
        val dialog = ConfirmDialog(requireContext())
        dialog.setDialogContent(getString(R.string.ok), getString(R.string.cancel), getString(R.string.are_you_sure_to_remove), getString(R.string.app_name), true)
        dialog.setOnPositiveClickListener(View.OnClickListener {
            // The removal comes before observing again, so the list given to the new observer is
            // read after the item is gone.
            posViewModel.saleItemRepository.removeSelectedSaleItemEntity(saleItemEntity)
            posViewModel.getSelectedSaleItems().observe(viewLifecycleOwner, TotalAmountObserver(this@PosFragment))
            dialog.dismiss()
        })
        // Cancel only closes the dialog, and nothing is removed.
        dialog.setOnNegativeClickListener(ConfirmDismissListener(dialog))
        dialog.show()
    }

    /**
     * Static accessor for the fragment's confirmDialog. Calling it before onActivityCreated
     * throws, because the property is lateinit.
     */
    companion object {
        @JvmStatic
        fun getConfirmDialog(fragment: PosFragment) = fragment.confirmDialog
    }
}
