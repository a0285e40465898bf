/*
 * Holds a deeplink split into route, app and path segments, alongside the raw link.
 */
package com.bradara.calmetra.uclfantasy.business.domain.deeplink

import java.io.Serializable

data class DeeplinkData(
    val route: String,
    val app: String,
    val linkArray: List<String>,
    val link: String
) : Serializable
