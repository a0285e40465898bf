package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * What WebViewManager reports from the consent page.
 */
@Keep
interface WebViewManagerDelegate {
    /** Handles links that the page opens; null lets the WebView load them. */
    val onClickLinkCallback: OnClickLinkCallback?

    fun didReceiveConsentMessage(consent: String, jsonObject: Map<String, Any?>)

    fun didReceiveOpenMessage()

    fun didReceiveError(error: String)
}
