package com.bradara.feature.core.remotesettings.data

import com.squareup.moshi.JsonClass

/**
 * The video preroll ads of the distribution: the ad application id (absent when there are none).
 */
@JsonClass(generateAdapter = true)
data class Preroll(
    val applicationId: String?
)
