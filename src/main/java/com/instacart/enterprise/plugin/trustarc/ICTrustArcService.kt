package com.instacart.enterprise.plugin.trustarc

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

/**
 * A relative url would resolve against the placeholder base, so callers pass absolute addresses.
 */
internal interface ICTrustArcService {
    @GET
    fun fetchSdk(
        @Url url: String,
        @Header("referer") referer: String,
    ): Single<ResponseBody>
}
