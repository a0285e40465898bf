package com.bradara.features.eidos.api.models.legacy.datamodel

import java.util.Date

/**
 * An article or video that a live-blog post links to, in the form a [ContentTeaser] card is made
 * from (ContentTeaser.create). Sizes are the media's width and height as the feed gives them;
 * duration is in seconds, null for an article.
 */
data class EditorialItem(
    val type: Type,
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val summary: String? = null,
    val imageUrl: String? = null,
    val width: String? = null,
    val height: String? = null,
    val webReference: String? = null,
    val publicationDate: Date? = null,
    val subType: String? = null,
    val section: String? = null,
    val duration: Int? = null,
) {
    enum class Type {
        ARTICLE,
        VIDEO,
    }
}
