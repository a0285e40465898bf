/*
 * Serializable status entry whose two fields default to null, so omitted keys still decode.
 */
package com.torsano.cliprefactoring.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
public data class SpecificCategoryStatusResponse(
    val canFollowMoreCategories: Boolean? = null,
    val followCategoriesRejectReasonType: String? = null,
)
