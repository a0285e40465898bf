/*
 * Bundles the stream, customer, content and debug settings that the Conviva plugin reads when it
 * starts a session and tags ads.
 */
package com.alletec.doris.analytics.conviva

data class ConvivaData(
    val streamUrl: String,
    val customerKey: String?,
    val _assetName: String?,
    val id: String?,
    val playerVersion: String?,
    val playerName: String?,
    val viewEverId: String,
    val isLive: Boolean,
    val isDebug: Boolean,
    val debugProxyUrl: String?,
) {
    companion object
}
