/*
 * Holds an optional list of page link items read from JSON.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageLink(
    val list: List<PageLinkListItem>?
)
