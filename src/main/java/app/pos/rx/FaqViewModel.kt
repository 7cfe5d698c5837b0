/*
 * Holds the list of FAQ entries plus loading and error values for observers; faqsData, loadingData
 * and errorData are public @JvmField holders that Java code can post to directly.
 */
package app.pos.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import com.evnotor.mobilepos.data.datasource.FAQDataSource
import com.evnotor.mobilepos.data.remotedatasource.response.networkvo.FAQVO

class FaqViewModel(
    @JvmField val faqRepository: FAQDataSource
) : BaseViewModel() {

    @JvmField val faqsData = MutableLiveData<List<FAQVO>>()
    val faqs: LiveData<List<FAQVO>>
        get() = faqsData

    @JvmField val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = this.loadingData

    @JvmField val errorData = MutableLiveData<String?>()

    /**
     * Observers start on an empty list rather than null.
     */
    init {
        this.faqsData.value = emptyList()
    }
}
