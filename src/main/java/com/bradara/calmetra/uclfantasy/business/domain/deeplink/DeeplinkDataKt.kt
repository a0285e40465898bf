/*
 * Turns link strings, including one read from a bundle's nested "data" bundle, into DeeplinkData.
 */
package com.bradara.calmetra.uclfantasy.business.domain.deeplink

import android.os.Bundle

fun String.getDeeplinkData(): DeeplinkData {
    val linkArray = this.split("/")
    return DeeplinkData(
        route = linkArray.getOrNull(5) ?: "",
        app = linkArray.getOrNull(4) ?: "",
        linkArray = linkArray,
        link = this
    )
}

fun parseDeeplink(bundle: Bundle): DeeplinkData? {
    // Yields null when the "data" bundle or its "link" string is absent.
    val link = bundle.getBundle("data")?.getString("link")
    return link?.getDeeplinkData()
}
