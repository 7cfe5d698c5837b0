/*
 * Bottom sheet used by the inventory form to pick a category. Once the view exists, it builds a
 * vertical list, subscribes the adapter to the injected CategoryViewModel's categories, and only
 * then asks that view model to load them. A row click writes the entity into the activity's own
 * view model and closes the sheet.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pos.rx.CategoryViewModel
import app.sale.adapter.CategoryAdapter
import app.sale.listener.CategoryListener
import com.evnotor.mobilepos.R
import com.evnotor.mobilepos.activities.inventory.AddEditInventoryActivity
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject

/**
 * Bottom sheet listing the saved categories. The chosen one reaches the inventory form through its
 * view model's category, then the sheet closes.
 */
class CategoryChooserDialog(private val activity: AddEditInventoryActivity) : BottomSheetDialogFragment(), CategoryListener {

    private val viewModel: CategoryViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_category_chooser, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val categoryAdapter = CategoryAdapter(activity, this)
        (view.findViewById(R.id.rvCategory) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = categoryAdapter
        }
        // Bound to the sheet's view lifecycle, so the adapter stops receiving lists once that view
        // is destroyed.
        viewModel.categories.observe(viewLifecycleOwner, Observer { categoryAdapter.setItems(it) })
        viewModel.loadCategories()
    }

    override fun onCategoryClick(categoryEntity: CategoryEntity) {
        // Uses value, not postValue: a click runs on the main thread, so categoryData's observers
        // are updated before dismiss() runs.
        activity.viewModel.categoryData.value = categoryEntity
        dismiss()
    }
}
