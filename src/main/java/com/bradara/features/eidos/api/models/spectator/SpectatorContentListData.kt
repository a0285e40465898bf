/*
 * Wraps the links object of a spectator content list response as its only field, which is
 * required.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.Links

@JsonClass(generateAdapter = true)
data class SpectatorContentListData(
    val links: Links,
)
