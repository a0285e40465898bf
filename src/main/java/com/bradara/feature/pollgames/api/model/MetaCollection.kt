/*
 * Wraps one paging Collection, defaulting to an all-"0" Collection when absent.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaCollection(
    val collection: Collection = Collection()
)
