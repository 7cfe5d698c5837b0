package com.evnotor.mobilepos.data.remotedatasource.response.networkvo

import q.c.b.z.b

/**
 * Both fields default to empty strings when built without arguments.
 */
data class FAQVO(
    @b("question") val question: String = "",
    @b("answer") val answer: String = ""
)
