/*
 * Holds paging counters decoded from JSON, mapping snake_case keys such as per_page to properties,
 * plus a nested Links value.
 */
package com.bradara.calmetra.predictor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Pagination(
    val total: Int,
    @SerialName("per_page") val perPage: Int,
    @SerialName("current_page") val currentPage: Int,
    @SerialName("last_page") val lastPage: Int,
    val links: Links
)
