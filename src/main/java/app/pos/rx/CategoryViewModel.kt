/*
 * Holds category state for observers: a list, a selected category, and loading, success and error
 * values, each a MutableLiveData behind a read-only LiveData getter. loadCategories fetches every
 * category on the io scheduler, then posts either the result or the error message. Java error
 * consumers report failures through the companion's static handleError.
 */
package app.pos.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import com.evnotor.mobilepos.data.datasource.CategoryDataSource
import com.evnotor.mobilepos.data.localdatasource.entity.CategoryEntity
import io.reactivex.schedulers.Schedulers

class CategoryViewModel(@JvmField val categoryRepository: CategoryDataSource) : BaseViewModel() {

    private val categoriesData = MutableLiveData<List<CategoryEntity>>()
    val categories: LiveData<List<CategoryEntity>>
        get() = this.categoriesData

    @JvmField val completeData = MutableLiveData<Unit>()

    @JvmField val categoryData = MutableLiveData<CategoryEntity?>()
    val category: LiveData<CategoryEntity?>
        get() = this.categoryData

    @JvmField val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = this.loadingData


    @JvmField val successData = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> get() = successData


    private val errorData = MutableLiveData<String?>()
    val error: LiveData<String?>
        get() = this.errorData

    /**
     * Seeds observers with an empty list and no selection; these are setValue calls, which unlike
     * postValue must run on the main thread.
     */
    init {
        this.categoriesData.value = emptyList()
        this.categoryData.value = null
    }

    /**
     * Uses postValue rather than setValue because it is called from callbacks on the io thread.
     */
    private fun handleError(e: Throwable) {
        this.successData.postValue(false)
        this.errorData.postValue(e.message)
    }

    fun loadCategories() {
        val getAllSubscription = categoryRepository.getAll()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnSubscribe {
                // success is posted true when the request starts and false once categories arrive,
                // so it stays true only while the fetch is in flight.
                this.successData.postValue(true)
            }
            .subscribe({ categories ->
                this.successData.postValue(false)
                this.categoriesData.postValue(categories)
            }, { error ->
                handleError(error)
            })

        addDisposable(getAllSubscription)
    }

    companion object {
        // Lets the Java error consumers reach the private handler
        @JvmStatic
        fun handleError(viewModel: CategoryViewModel, e: Throwable) = viewModel.handleError(e)
    }
}
