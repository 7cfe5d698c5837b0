/*
 * Fetches faqs.json relative to the Retrofit base URL as one Single of keyed FAQ entries.
 */
package com.evnotor.mobilepos.data.remotedatasource.api

import com.evnotor.mobilepos.data.remotedatasource.response.networkvo.FAQVO

import io.reactivex.Single

import retrofit2.http.GET

interface CommonApi {
    @GET("faqs.json")
    fun getFAQs(): Single<Map<String, FAQVO>>
}
