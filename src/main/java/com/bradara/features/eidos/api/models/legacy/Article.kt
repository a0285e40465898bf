package com.bradara.features.eidos.api.models.legacy

import java.util.Date

/**
 * An article as the article screens, its tracking and the match centre read it; built by
 * EidosArticleDetailProvider from the article's page model.
 */
data class Article(
    val id: String,
    /** The story's own tracking id; [masterId] is set when it is a child of a master story. */
    val childId: String,
    val masterId: String?,
    val publicationDate: Date?,
    val summary: String?,
    val title: String,
    val mainMedia: MainMedia?,
    val items: List<ArticleItem>,
    val relations: List<ContentRelation>,
    val webUrl: String?,
    val mainSlug: String?,
    val pageSubType: String?,
    /** The tag the article was opened under, else its first tag. */
    val tags: String?,
    val hideMainMedia: Boolean?,
    val partners: String?,
    val hideAds: Boolean,
    val webReference: String?,
    val competitionId: String?,
    val pageLanguage: String?,
    val phase: String?,
    val season: String?,
    val contentScoring: String?,
) {
    data class MainMedia(
        /** The image's url for a photo; the node id for a gallery or a video. */
        val url: String?,
        val coverUrl: String?,
        val title: String?,
        val description: String?,
        val type: MainMediaType,
        val duration: String? = null,
        val width: String? = null,
        val height: String? = null,
    )

    enum class MainMediaType {
        PHOTO,
        PHOTO_GALLERY,
        VIDEO,
    }
}
