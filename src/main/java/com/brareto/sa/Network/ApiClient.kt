package com.brareto.sa.Network

import android.util.Log
import com.brareto.sa.Base.App
import com.brareto.sa.R
import kotlinx.coroutines.CancellationException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    // Built on first use, when the application (and its base_url setting) is there.
    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(App.instance.getString(R.string.base_url))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}

/**
 * Runs a request; any failure (no connection, error status, bad body) gives null.
 */
internal suspend fun <T> safeCall(request: suspend ApiService.() -> T): T? =
    try {
        ApiClient.api.request()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("Network", "request failed", e)
        null
    }
