package com.evnotor.mobilepos.data.remotedatasource

import java.util.concurrent.TimeUnit

import com.google.gson.Gson

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitHelper {

    // Used when no "base_url" setting points elsewhere
    const val DEFAULT_BASE_URL = "https://pos-backend.example/"

    private fun okHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(true)
        builder.addInterceptor(NetworkInterceptor())
        builder.pingInterval(30, TimeUnit.SECONDS)
        builder.readTimeout(1, TimeUnit.MINUTES)
        builder.connectTimeout(1, TimeUnit.MINUTES)
        return builder.build()
    }

    fun builder(
        url: String = DEFAULT_BASE_URL
    ): Retrofit {
        val baseHttpUrl = HttpUrl.get(url)
        // The last path segment must be empty, so the base URL must end in a slash. Relative paths
        // such as faqs.json then resolve under it rather than replacing its last segment.
        if ("" != baseHttpUrl.pathSegments()[baseHttpUrl.pathSegments().size - 1]) {
            throw IllegalArgumentException("baseUrl must end in /: $baseHttpUrl")
        }
        // Each call to builder makes a new client with its own interceptor and timeouts.
        // Retrofit.Builder puts its built-in converters before Gson and tries the RxJava 2 call
        // adapter before its own defaults.
        return Retrofit.Builder()
            .baseUrl(baseHttpUrl)
            .client(okHttpClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }
}
