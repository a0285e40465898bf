/*
 * One category entry; absent id or type fields decode as null.
 */
package com.torsano.cliprefactoring.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
internal data class CategoryDetailsResponse(
    val id: String? = null,
    val type: String? = null
)
