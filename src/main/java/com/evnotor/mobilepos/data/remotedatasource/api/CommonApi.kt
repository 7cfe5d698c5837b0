package com.evnotor.mobilepos.data.remotedatasource.api

import com.evnotor.mobilepos.data.remotedatasource.response.networkvo.FAQVO

import r.a.q_2

import x.j0.f

interface CommonApi {
    /**
     * Relative path, resolved against the base URL. The reply is a map of string keys to FAQs.
     */
    @f("faqs.json")
    fun getFAQs(): q_2<Map<String, FAQVO>>
}
