package com.evnotor.mobilepos.data.remotedatasource

import java.util.Collections
import java.util.LinkedHashMap

import u.a0
import u.f0
import u.j0

class NetworkInterceptor : a0 {
    companion object

    override fun intercept(chain: a0.a): j0 {
        val originalRequest = chain.a()
        val originalHttpUrl = originalRequest.b
        val url = originalHttpUrl.f().a()

        val requestBuilder = originalRequest.d.c()
        // Copy the request tags into an immutable map for the rebuilt request
        val tags: Map<Class<*>, Any> = if (originalRequest.f_2.isEmpty()) {
            // Empty tags take the shared empty map, so nothing is copied.
            emptyMap()
        } else {
            // The copy keeps later changes to the original request's tags out of the rebuilt
            // request.
            Collections.unmodifiableMap(LinkedHashMap(originalRequest.f_2))
        }
        val newRequest = f0(url, originalRequest.c_4, requestBuilder.c(), originalRequest.e_2, tags)
        // Only the rebuilt request is passed down the chain.
        return chain.b(newRequest)
    }
}
