/*
 * Passes FAQ requests straight to CommonApi, returning its Single of FAQVO values keyed by string
 * without caching or transforming them.
 */
package com.evnotor.mobilepos.data.repository

import com.evnotor.mobilepos.data.datasource.FAQDataSource
import com.evnotor.mobilepos.data.remotedatasource.api.CommonApi
import com.evnotor.mobilepos.data.remotedatasource.response.networkvo.FAQVO

import io.reactivex.Single

class FAQRepository(var commonApi: CommonApi) : FAQDataSource {
    override fun getFAQs(): Single<Map<String, FAQVO>> =
        commonApi.getFAQs()
}
