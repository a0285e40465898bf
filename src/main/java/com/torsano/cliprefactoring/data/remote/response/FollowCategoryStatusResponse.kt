/*
 * Serializable map of string keys to follow status entries; absent fields stay null.
 */
package com.torsano.cliprefactoring.data.remote.response

import kotlinx.serialization.Serializable

@Serializable
public data class FollowCategoryStatusResponse(
    val categories: Map<String, SpecificCategoryStatusResponse>? = null,
)
