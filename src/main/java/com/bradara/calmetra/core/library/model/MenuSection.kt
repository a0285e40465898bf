package com.bradara.calmetra.core.library.model

import com.squareup.moshi.Json

/**
 * A section of the menu config: its identifier and the editorial tag whose articles it shows.
 */
data class MenuSection(
    @Json(name = "identifier") val identifier: String?,
    @Json(name = "editorial_tag") val editorialTag: String?,
)
