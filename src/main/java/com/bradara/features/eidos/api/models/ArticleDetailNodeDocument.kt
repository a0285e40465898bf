/*
 * Holds three item lists: content defaults to empty when absent, and headgroup may be null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleDetailNodeDocument(
    val mediagroup: List<PhotoContentItem>,
    val content: List<ContentItem> = emptyList(),
    val headgroup: List<HeadItem>?
)
