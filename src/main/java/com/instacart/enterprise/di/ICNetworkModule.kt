package com.instacart.enterprise.di

import android.content.Context
import com.instacart.client.core.di.shared.ApplicationContext
import com.instacart.client.di.ApplicationScope
import com.instacart.enterprise.BuildConfig
import com.instacart.enterprise.logging.ICLog
import com.instacart.enterprise.logging.LogProperty
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

@Module
object ICNetworkModule {

    /**
     * Tag for the HTTP logging output.
     */
    private val log: ICLog by LogProperty("OkHttpClient")

    private const val HTTP_DISK_CACHE_DIR = "http_cache"
    /**
     * 50 MiB: 50 × 1024 × 1024 = 52,428,800 bytes.
     */
    private const val DISK_CACHE_SIZE = 50L * 1024 * 1024
    private const val TIMEOUT_SECS_CONNECTION = 10L
    private const val TIMEOUT_SECS_WRITE = 10L
    private const val TIMEOUT_SECS_READ = 10L

    /**
     * ApplicationScope gives one shared client, so its cache directory has a single owner; OkHttp
     * expects only one Cache per directory.
     */
    @Provides
    @ApplicationScope
    @JvmStatic
    fun providesOkHttpClient(@ApplicationContext context: Context): OkHttpClient {
        val cacheDir = File(context.cacheDir, HTTP_DISK_CACHE_DIR)
        val cache = Cache(cacheDir, DISK_CACHE_SIZE)
        // Debug builds log request and response headers and bodies through log.d; release builds
        // log none of them.
        val loggingInterceptor =
            HttpLoggingInterceptor { message -> log.d(message) }
                .apply { level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE }
        // The connect, write and read timeouts each apply separately at 10 seconds, so one call
        // can take longer than 10 seconds in total.
        return OkHttpClient.Builder()
            .cache(cache)
            .connectTimeout(TIMEOUT_SECS_CONNECTION, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECS_WRITE, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECS_READ, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .build()
    }
}
