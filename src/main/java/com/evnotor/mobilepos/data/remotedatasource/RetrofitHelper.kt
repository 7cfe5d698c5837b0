package com.evnotor.mobilepos.data.remotedatasource

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.TimeUnit

import q.c.b.i

import u.d0
import u.o0.c
import u.z

import x.c0
import x.e
import x.i0.a.a
import x.t_2
import x.x_2

object RetrofitHelper {

    private fun okHttpClient(): d0 {
        val builder = d0.a()
        builder.f = true
        builder.c_4.add(NetworkInterceptor())
        builder.u_3 = c.b("interval", 30, TimeUnit.SECONDS)
        builder.s_3 = c.b("timeout", 1, TimeUnit.MINUTES)
        builder.r = c.b("timeout", 1, TimeUnit.MINUTES)
        return d0(builder)
    }

    fun builder(
        url: String = "https://pos-backend.example/"
    ): c0 {
        val platform = x_2.c
        val callAdapterFactories = ArrayList<e.a>()
        val baseHttpUrl = z.a().d(null, url).a()
        // The last path segment must be empty, so the base URL must end in a slash. Relative paths
        // such as faqs.json then resolve under it rather than replacing its last segment.
        if ("" != baseHttpUrl.g_2[baseHttpUrl.g_2.size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseHttpUrl")
        }
        callAdapterFactories.add(x.h0.a.g(null, false))
        // Built-in converters come first, then Gson, then the optional converter on Java 8 platforms
        val converterFactories = mutableListOf(x.c(), a(i()))
        if (platform.a) {
            converterFactories.add(t_2.a)
        }
        // Each call to builder makes a new client with its own interceptor and timeouts.
        val client = okHttpClient()
        val callbackExecutor = platform.a()
        val defaultCallAdapterFactory = x.i(callbackExecutor)
        // The factory added first is tried before these defaults.
        callAdapterFactories.addAll(
            if (platform.a) Arrays.asList(x.g.a, defaultCallAdapterFactory)
            else Collections.singletonList(defaultCallAdapterFactory)
        )
        // Both factory lists are handed over read-only.
        return c0(
            client,
            baseHttpUrl,
            Collections.unmodifiableList(converterFactories),
            Collections.unmodifiableList(callAdapterFactories),
            callbackExecutor,
            false
        )
    }
}
