/*
 * Declares one Rx read that returns FAQ entries as a String-keyed map.
 */
package com.evnotor.mobilepos.data.datasource

import com.evnotor.mobilepos.data.remotedatasource.response.networkvo.FAQVO
import io.reactivex.Single

interface FAQDataSource {
    fun getFAQs(): Single<Map<String, FAQVO>>
}
