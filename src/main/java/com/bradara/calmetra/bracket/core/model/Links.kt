/*
 * Deserializes the next_page_url and prev_page_url JSON fields into nullable page links.
 */
package com.bradara.calmetra.bracket.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Links(
    @SerialName("next_page_url") val next: String?,
    @SerialName("prev_page_url") val prev: String?
)
