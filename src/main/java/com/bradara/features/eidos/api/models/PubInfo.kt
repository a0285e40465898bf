package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/** The publication state of an article, read by PubInfoJsonAdapter. */
@JsonClass(generateAdapter = true)
data class PubInfo(
    val status: Status?,
) {
    enum class Status {
        PUBLISHED,
    }
}
