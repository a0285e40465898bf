/*
 * Batch reply for a category lookup; a missing categories key decodes as null.
 */
package com.torsano.cliprefactoring.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
internal data class CategoryDetailsBatchResponse(
    val categories: List<CategoryDetailsResponse>? = null
)
