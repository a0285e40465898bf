package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/**
 * Wraps one list entry, with its payload under the JSON key "nodeData".
 */
@JsonClass(generateAdapter = true)
data class ListItem<T>(
    val nodeData: T,
)
