package com.bradara.calmetra.predictor.core.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The URLs of the next and previous pages of a paged list; null at either end.
 */
@Serializable
data class Links(
    @SerialName("next_page_url") val next: String?,
    @SerialName("prev_page_url") val prev: String?
)
