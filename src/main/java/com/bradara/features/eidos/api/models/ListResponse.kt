package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * A list payload whose "result" array holds ListItem entries that all share one T.
 */
@JsonClass(generateAdapter = true)
data class ListResponse<T>(
    val result: List<ListItem<T>>,
)
