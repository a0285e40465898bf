/*
 * Pairs an article's data with a map of nodes, and derives a display title and a first-photo image
 * URL from the article's document.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonClass
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.utils.htmlToTrimmedText

@JsonClass(generateAdapter = true)
data class ArticleDetailModel(
    val data: ArticleDetailData,
    val nodes: Map<String, ArticleDetailNode>,
) {
    /**
     * Takes the text of the first ALTERNATE_HEADLINE head item, or data.title when there is none,
     * then passes the result through htmlToTrimmedText.
     */
    val title = (data.document?.headgroup?.firstOrNull { it.type == HeadItem.Type.ALTERNATE_HEADLINE }?.text ?: data.title).htmlToTrimmedText()
    val slug = data.sponsorName

    /**
     * Returns an image URL, not caption text; null when there is no document or mediagroup is
     * empty.
     */
    fun firstPhotoCaption(environment: Environment): String? {
        return data.document?.mediagroup?.firstOrNull()?.let { PhotoContentItem.getImageUrl(it, environment) }
    }
}
