/*
 * Serializable pairing of a city id with its number of posts.
 */
package com.bradara.feature.common.datamodels.eventcompanion

import kotlinx.serialization.Serializable

@Serializable
data class PreferencesCityAndPostCount(
    val cityId: String,
    val postsCount: Int
)
