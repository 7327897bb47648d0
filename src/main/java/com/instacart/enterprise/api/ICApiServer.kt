package com.instacart.enterprise.api

import javax.inject.Inject

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

class ICApiServer @Inject constructor(private val okHttpClient: OkHttpClient) {
    /**
     * Builds a new Retrofit instance per call; baseUrl must end with a slash or Retrofit rejects
     * it.
     */
    inline fun <reified T : Any> api(baseUrl: String): T {
        return retrofit(baseUrl).create(T::class.java)
    }

    fun retrofit(baseUrl: String): Retrofit {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
    }
}
