package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * What the app hears from CMPManager: consent given, the layer shown or closed, and errors.
 */
@Keep
interface CMPManagerDelegate {
    fun didReceiveConsent(consent: String, jsonObject: Map<*, *>)

    fun didShowConsentLayer()

    fun didCloseConsentLayer()

    fun didReceiveError(error: String)
}
