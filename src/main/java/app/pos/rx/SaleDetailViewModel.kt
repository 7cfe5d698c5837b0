/*
 * Loads one saved sale and its items, then exposes them as LiveData together with loading, success
 * and error values. loadSale starts two independent queries on the io scheduler, both keyed by the
 * same id. Their results and errors go to separate consumer classes that each receive this view
 * model, and errors end at the private handleError through the companion. getSelectedSaleItems
 * passes straight through to the sale item data source.
 */
package app.pos.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import com.evnotor.mobilepos.data.datasource.SaleDataSource
import com.evnotor.mobilepos.data.datasource.SaleItemDataSource
import com.evnotor.mobilepos.data.localdatasource.entity.SaleEntity
import com.evnotor.mobilepos.data.localdatasource.entity.SaleItemEntity
import io.reactivex.schedulers.Schedulers

class SaleDetailViewModel(
    @JvmField val saleRepository: SaleDataSource,
    @JvmField val saleItemRepository: SaleItemDataSource
) : BaseViewModel() {

    @JvmField val saleData = MutableLiveData<SaleEntity?>()
    val sale: LiveData<SaleEntity?>
        get() = saleData

    @JvmField val saleIdData = MutableLiveData<Long?>()
    val saleId: LiveData<Long?>
        get() = saleIdData

    @JvmField val completeData = MutableLiveData<Unit>()

    @JvmField val saleItemsData = MutableLiveData<List<SaleItemEntity>>()
    val saleItems: LiveData<List<SaleItemEntity>>
        get() = saleItemsData

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = this.loadingData


    @JvmField val successData = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> get() = successData


    private val errorData = MutableLiveData<String?>()
    val error: LiveData<String?>
        get() = this.errorData

    /**
     * The initial values use setValue, so the view model must be built on the main thread.
     */
    init {
        this.saleData.value = null
        this.saleIdData.value = null
        this.saleItemsData.value = emptyList()
    }

    private fun handleError(e: Throwable) {
        this.successData.postValue(false)
        this.errorData.postValue(e.message)
    }

    fun getSelectedSaleItems() = saleItemRepository.getSelectedSaleItemEntityList()

    /**
     * Loads a saved sale into sale and its items into saleItems, for the success and history detail screens.
     */
    fun loadSale(id: Long) {
        // The sale and its items are fetched as two separate subscriptions, so they can arrive in
        // either order, and observers cannot assume the sale is set when the items appear.
        addDisposable(saleRepository.getOne(id)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe(ShowCheckoutLoading(this))
            .subscribe(CheckoutSaleConsumer(this), ReportCheckoutError(this)))
        // Only the sale query runs ShowCheckoutLoading on subscribe; this item query has no
        // doOnSubscribe step.
        addDisposable(saleItemRepository.getSomeBySaleId(id)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(CheckoutItemsConsumer(this), ReportCheckoutError(this)))
    }

    companion object {
        // Lets the Java error consumers reach the private handler
        @JvmStatic
        fun handleError(viewModel: SaleDetailViewModel, e: Throwable) = viewModel.handleError(e)
    }
}
