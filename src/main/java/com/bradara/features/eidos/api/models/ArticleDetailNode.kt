/*
 * Describes one article node and derives its parsed document, first photo and display headline
 * once, when the node is built.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.core.utils.htmlToTrimmedText

@JsonClass(generateAdapter = true)
data class ArticleDetailNode(
    val id: String,
    val title: String,
    val sys: ArticleDetailNodeSys?,
    val attributes: ArticleDetailNodeAttributes,
    val files: Files<ArticleDetailNodeDocument>,
) {
    /**
     * Null when contentDotJson or its data is missing; photo is then null and headline falls back
     * to title.
     */
    val document = files.contentDotJson?.data?.document
    val photo = document?.mediagroup?.firstOrNull()
    /**
     * Tries the first ALTERNATE_HEADLINE, then the first HEADLINE, then the node title; a
     * headgroup with only a HEADLINE item yields that item's text.
     */
    val headline = (
        document?.headgroup?.firstOrNull { it.type == HeadItem.Type.ALTERNATE_HEADLINE }?.text ?: document?.headgroup?.firstOrNull { it.type == HeadItem.Type.HEADLINE }?.text ?: title
    ).htmlToTrimmedText()
}
