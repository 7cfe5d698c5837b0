/*
 * Holds sale history state: all sales, one selected sale, its items, and success and error values
 * for observers. saleData and salesData are public @JvmField holders that Java code can post to,
 * while saleItemsData stays private behind its getter. Errors reach the private handler through
 * the companion's static handleError.
 */
package app.pos.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import com.evnotor.mobilepos.data.datasource.SaleDataSource
import com.evnotor.mobilepos.data.datasource.SaleItemDataSource
import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity

class SaleListViewModel(
    @JvmField val saleRepository: SaleDataSource,
    private val saleItemRepository: SaleItemDataSource
) : BaseViewModel() {

    @JvmField val saleData = MutableLiveData<SaleEntity?>()
    val sale: LiveData<SaleEntity?>
        get() = saleData

    @JvmField val salesData = MutableLiveData<List<SaleEntity>>()
    val sales: LiveData<List<SaleEntity>>
        get() = salesData

    private val saleItemsData = MutableLiveData<List<SaleItemEntity>>()
    val saleItems: LiveData<List<SaleItemEntity>>
        get() = saleItemsData

    private val loadingData = MutableLiveData<Boolean>()

    @JvmField val successData = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> get() = successData

    private val errorData = MutableLiveData<String?>()
    val error: LiveData<String?>
        get() = this.errorData

    /**
     * Observers start on empty lists and no selected sale.
     */
    init {
        this.saleData.value = null
        this.salesData.value = emptyList()
        this.saleItemsData.value = emptyList()
    }

    /**
     * Safe to call from any thread; the posted message is null if the throwable carries none.
     */
    private fun handleError(e: Throwable) {
        this.successData.postValue(false)
        this.errorData.postValue(e.message)
    }

    companion object {
        // Lets the Java error consumers reach the private handler
        @JvmStatic
        fun handleError(viewModel: SaleListViewModel, e: Throwable) = viewModel.handleError(e)
    }
}
