package com.evnotor.mobilepos.data.datasource

import com.evnotor.mobilepos.data.remotedatasource.response.networkvo.FAQVO
import r.a.q_2

/**
 * FAQ entries are returned as a map keyed by String.
 */
interface FAQDataSource {
    fun getFAQs(): q_2<Map<String, FAQVO>>
}
