package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

/**
 * Gets the links that the consent layer opens. Returning true means the link was handled and the
 * layer's WebView does not navigate to it.
 */
@Keep
fun interface OnClickLinkCallback {
    fun onClickLink(url: String): Boolean
}
