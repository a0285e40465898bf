/*
 * Holds one page: a required data model and optional nodes keyed by string.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelriTiaPageModel (
    val data: SelriTiaModel,
    val nodes: Map<String, SelriTiaNode>?
)
