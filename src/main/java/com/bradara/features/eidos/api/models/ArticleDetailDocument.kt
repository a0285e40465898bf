/*
 * Holds an article's parsed body: the head, content, media, link and element lists that
 * ArticleDetailData reads.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleDetailDocument(
    val headgroup: List<HeadItem>? ,
    val content: List<ContentItem>? ,
    val mediagroup: List<PhotoContentItem>,
    val linkgroup: List<LinkContentItem>?,
	@Json(name = "_elements") val elements: List<ElementsItem>
)
