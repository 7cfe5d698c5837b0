package app.pos.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import com.evnotor.mobilepos.data.datasource.CategoryDataSource
import com.evnotor.mobilepos.data.datasource.InventoryDataSource
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity
import com.evnotor.mobilepos.data.localdatasource.entity.InventoryEntity

class InventoryViewModel(
    private val inventoryRepository: InventoryDataSource,
    private val categoryRepository: CategoryDataSource
) : BaseViewModel() {

    private val inventoriesData = MutableLiveData<List<InventoryEntity>>()
    val inventories: LiveData<List<InventoryEntity>>
        get() = this.inventoriesData

    private val completeData = MutableLiveData<Unit>()

    private val inventoryData = MutableLiveData<InventoryEntity?>()
    val inventory: LiveData<InventoryEntity?>
        get() = this.inventoryData

    private val categoryData = MutableLiveData<CategoryEntity?>()
    val category: LiveData<CategoryEntity?>
        get() = this.categoryData


    private val successData = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> get() = successData

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = this.loadingData

    private val errorData = MutableLiveData<String?>()
    val error: LiveData<String?>
        get() = this.errorData

    /**
     * The list starts empty and the single selections start null until something is loaded.
     */
    init {
        this.inventoriesData.value = emptyList()
        this.inventoryData.value = null
        this.categoryData.value = null
    }

    /**
     * Unlike the other view models, this clears loading instead of success, and leaves success
     * unchanged.
     */
    private fun handleError(e: Throwable) {
        this.loadingData.postValue(false)
        this.errorData.postValue(e.message)
    }


}
