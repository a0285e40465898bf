/*
 * Adds fixed app and Realm headers, plus an x-api-key header when one is configured, to each
 * outgoing request before passing it down the chain; the Realm value depends on the environment
 * held in DiceConstants.
 */
package com.bradara.feature.uefatv.api.data.interceptor

import android.content.Context
import android.text.TextUtils
import com.bradara.euro2016.R
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.uefatv.api.data.DiceConstants
import okhttp3.Interceptor
import okhttp3.Response
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Interceptor class responsible for adding generic headers to the dice request.
 */
class GenericHeaderRequestInterceptor @Inject constructor(
    @ApplicationContext context: Context,
    private val constants: DiceConstants,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader(HEADER_DICE_GENERIC_APP, HEADER_DICE_GENERIC_APP_VALUE)
        builder.addHeader(HEADER_DICE_GENERIC_REALM, getAppRealm())
        // The key header is skipped when the uefatv_api_key string resource is empty; the resource
        // is read again for the value.
        if (!TextUtils.isEmpty(constants.context.getString(R.string.uefatv_api_key))) {
            val key = HEADER_DICE_GENERIC_API_KEY
            val value = constants.context.getString(R.string.uefatv_api_key)
            builder.addHeader(key, value)
        }
        // addHeader appends rather than replaces, so any same-named header already on the request
        // stays alongside these.
        return chain.proceed(builder.build())
    }


    private fun getAppRealm() : String{
        // Environment.PRE selects the alternate realm; every other environment value uses the
        // default realm constant.
        return when(constants.env){
            Environment.PRE -> "shd.uefatv"
            else -> HEADER_DICE_GENERIC_REALM_VALUE
        }
    }

    companion object {
        private const val HEADER_DICE_GENERIC_APP = "app"
        private const val HEADER_DICE_GENERIC_APP_VALUE = "galrefen"
        private const val HEADER_DICE_GENERIC_REALM = "Realm"
        private const val HEADER_DICE_GENERIC_REALM_VALUE = "dce.uefatv"
        private const val HEADER_DICE_GENERIC_API_KEY = "x-api-key"
    }
}
