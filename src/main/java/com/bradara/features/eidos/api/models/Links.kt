package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

/** The links of an article, read by LinksJsonAdapter. */
@JsonClass(generateAdapter = true)
data class Links(
    val pagelink: PageLink?,
)
