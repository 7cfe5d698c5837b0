/*
 * Holds inventory screen state: the inventory list, one selected inventory, its category, and
 * success, loading and error values. Each holder is a MutableLiveData, most exposed as @JvmField
 * so Java classes can post to them, and paired with a read-only LiveData getter for observers.
 * Failures reach the private handler only through the companion's static handleError.
 */
package app.pos.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import com.evnotor.mobilepos.data.datasource.CategoryDataSource
import com.evnotor.mobilepos.data.datasource.InventoryDataSource
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity

class InventoryViewModel(
    @JvmField val inventoryRepository: InventoryDataSource,
    @JvmField val categoryRepository: CategoryDataSource
) : BaseViewModel() {

    @JvmField val inventoriesData = MutableLiveData<List<InventoryEntity>>()
    val inventories: LiveData<List<InventoryEntity>>
        get() = this.inventoriesData

    @JvmField val completeData = MutableLiveData<Unit>()

    @JvmField val inventoryData = MutableLiveData<InventoryEntity?>()
    val inventory: LiveData<InventoryEntity?>
        get() = this.inventoryData

    @JvmField val categoryData = MutableLiveData<CategoryEntity?>()
    val category: LiveData<CategoryEntity?>
        get() = this.categoryData


    @JvmField val successData = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> get() = successData

    @JvmField val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = this.loadingData

    private val errorData = MutableLiveData<String?>()
    val error: LiveData<String?>
        get() = this.errorData

    /**
     * Seeds an empty list and null selections with setValue, which requires the main thread, so
     * the view model must be constructed there.
     */
    init {
        this.inventoriesData.value = emptyList()
        this.inventoryData.value = null
        this.categoryData.value = null
    }

    /**
     * Unlike the sale and category handlers, this clears the loading flag instead of success, then
     * posts the message, which is null when the throwable has none.
     */
    private fun handleError(e: Throwable) {
        this.loadingData.postValue(false)
        this.errorData.postValue(e.message)
    }

    companion object {
        // Lets the Java error consumers reach the private handler
        @JvmStatic
        fun handleError(viewModel: InventoryViewModel, e: Throwable) = viewModel.handleError(e)
    }
}
