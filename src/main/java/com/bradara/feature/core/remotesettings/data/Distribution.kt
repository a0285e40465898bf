/*
 * Remote distribution settings: version and preroll are required, and inAppReview defaults to null
 * when it is absent.
 */
package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Distribution(
    val version: Version,
    val preroll: Preroll,
    val blacklistedLinks: List<String>?,
    val supportedCompetitions: List<String>?,
    val deeplinkSchema: String?,
    val inAppReview: InAppReview? = null
)
