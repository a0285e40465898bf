/*
 * Body for following an entity; the Kotlin property names map to the JSON keys entityType and
 * entityId.
 */
package com.torsano.cliprefactoring.data.remote.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class FollowCategoryRequest(
    @SerialName("entityType")
    val categoryType: String,
    @SerialName("entityId")
    val categoryId: String
)
