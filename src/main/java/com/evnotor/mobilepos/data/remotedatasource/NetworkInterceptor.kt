package com.evnotor.mobilepos.data.remotedatasource

import okhttp3.Interceptor
import okhttp3.Response

class NetworkInterceptor : Interceptor {
    companion object {}

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val originalHttpUrl = originalRequest.url()
        val url = originalHttpUrl.newBuilder().build()

        val requestBuilder = originalRequest.headers().newBuilder()
        // newBuilder() keeps the method, body and tags; build() copies the tags into an immutable
        // map (empty tags take the shared empty map), so later changes to the original request's
        // tags stay out of the rebuilt request.
        val newRequest = originalRequest.newBuilder().url(url).headers(requestBuilder.build()).build()
        // Only the rebuilt request is passed down the chain.
        return chain.proceed(newRequest)
    }
}
