/*
 * Moshi model carrying a required ContentType under "type".
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentSys(
    val type: ContentType
)
