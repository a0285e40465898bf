/*
 * Holds paging counts limit, offset and total as strings, each defaulting to "0".
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Collection(
    val limit: String = "0",
    val offset: String = "0",
    val total: String = "0"
)
