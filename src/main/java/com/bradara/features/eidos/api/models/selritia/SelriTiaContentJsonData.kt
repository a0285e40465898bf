/*
 * Holds the one required "article" object found under "data".
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelriTiaContentJsonData(
    val article: SelritiaPostElements,
)
