/*
 * Holds one count from the service, parsed through a generated Moshi adapter.
 */
package com.bradara.feature.storyteller.api.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StorytellerCountModel(
    val count: Int,
)
