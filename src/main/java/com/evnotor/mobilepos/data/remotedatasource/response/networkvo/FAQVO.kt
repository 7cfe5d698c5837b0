/*
 * Holds one question-and-answer pair that Gson reads from the question and answer JSON keys.
 */
package com.evnotor.mobilepos.data.remotedatasource.response.networkvo

import com.google.gson.annotations.SerializedName

data class FAQVO(
    @SerializedName("question") val question: String = "",
    @SerializedName("answer") val answer: String = ""
)
