/*
 * Provides the Retrofit service for the gateway's key swap, which posts a SwapKeysRequest and
 * reads a SwapKeysResponse through Gson.
 */
package uz.universalbank.universalmobileuz.base.rest

import android.os.Handler
import android.os.Looper
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import uz.universalbank.universalmobileuz.R
import uz.universalbank.universalmobileuz.app.App
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysRequest
import uz.universalbank.universalmobileuz.base.rest.model.SwapKeysResponse

/**
 * REST client of the mobile gateway (base URL: the string resource api_base_url). Replies are
 * delivered on the main thread.
 */
object ApiClient {

    interface KeyService {
        /**
         * Relative to api_base_url, which Retrofit requires to end with a slash.
         */
        @POST("auth/swap_keys")
        fun swapKey(@Body request: SwapKeysRequest): Call<SwapKeysResponse>
    }

    /**
     * Builds a fresh Retrofit and service on each call; the callback executor posts every enqueue
     * callback to the main looper.
     */
    fun retrofitServiceKey(): KeyService = Retrofit.Builder()
        .baseUrl(App.context.getString(R.string.api_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(KeyService::class.java)
}
