/*
 * Holds paging metadata decoded by kotlinx.serialization, mapping snake_case JSON keys such as
 * per_page onto camelCase properties.
 */
package com.bradara.calmetra.bracket.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Pagination(
    val total: Int,
    @SerialName("per_page") val perPage: Int,
    @SerialName("current_page") val currentPage: Int,
    @SerialName("last_page") val lastPage: Int,
    val links: Links,
)
