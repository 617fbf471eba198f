/*
 * Builds one OkHttpClient for each HttpBuilder and hands out Retrofit builders that share it, each
 * with the caller's base URL and a Gson converter.
 */
package com.solnevik.tomo.widget.http

import com.mc.fastkit.ext.app
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class HttpBuilder {

    private val client: OkHttpClient

    init {
        val httpLog = HttpLoggingInterceptor()
        httpLog.level = HttpLoggingInterceptor.Level.NONE

        // The cache is capped at 30 * 1024 * 1024 = 31,457,280 bytes.
        client = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(httpLog)
            .addInterceptor(RequestInterceptor())
            .cache(Cache(File(app.cacheDir, "okHttp-cache"), 30 * 1024 * 1024L))
            .build()
    }

    /**
     * Each call returns a new builder, and Retrofit rejects a base URL with a path that does not
     * end in "/".
     */
    fun getBuilder(url: String): Retrofit.Builder = Retrofit.Builder()
        .client(client)
        .baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create())
}
