/*
 * Holds a decoded article detail and derives display values from its attributes and from the
 * document nested inside files. Most derived properties are computed once at construction, while
 * headline is a getter evaluated on each access. findMainContentItem, buildWebUrl and
 * getAspectRatio return null or a default when the data they need is missing.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.features.eidos.api.EidosWebUrlBuilder

@JsonClass(generateAdapter = true)
data class ArticleDetailData(
    val id: String,
    val description: String,
    @Json(name = "foreignId") val trackingId: String,
    val attributes: Attributes,
    val files: Files<ArticleDetailDocument>,
    val links: Links?,
    val title: String,
    val pubInfo: PubInfo?
) {
    /**
     * Null when files has no contentDotJson, data or document; every document-based value below
     * then becomes null or falls back.
     */
    val document = files.contentDotJson?.data?.document
    val contents: List<ContentItem>? = document?.content
    val publishedDate = attributes.publicationDate
    val lastUpdated: String? = attributes.parentId
    val mainId: String? = attributes.main.subType
    val mainSlug: String? = attributes.main.section
    val headline: String
        get() = document?.headgroup?.firstOrNull { it.type == HeadItem.Type.HEADLINE }?.text ?: title
    val tags = attributes.competitions
    val summary = document?.elements?.firstOrNull { it.type == ElementsItem.Type.SUMMARY }?.text
    /**
     * A single sponsor wins over the sponsors list; otherwise the first list entry's sponsorCode
     * is used.
     */
    val sponsorName = attributes.sponsor ?: attributes.sponsors?.firstOrNull()?.sponsorCode
    val brandName = attributes.main.phase
    val highlighted = attributes.hideMainPhoto
    val locked: Boolean = attributes.switchOffAds ?: false
    val relatedItems = attributes.hashtags ?: emptyList()
    fun findMainContentItem(): ContentItem? {
        val linkGroup =
            document?.linkgroup?.firstOrNull {
                it.attributes.type in listOf(LinkContenItemType.VIDEO, LinkContenItemType.GALLERY)
            }
        // A VIDEO or GALLERY link item takes priority; only without one is the first mediagroup
        // entry returned.
        return when {
            linkGroup != null -> linkGroup
            else -> document?.mediagroup?.firstOrNull()
        }
    }

    fun buildWebUrl(): String? {
        val language = attributes.language
        val webReference = attributes.webReference
        // Both language and webReference are required; if either is null, no URL is built.
        return if (language != null && webReference != null) {
            val eidosWebUrlBuilder = EidosWebUrlBuilder(language, webReference)
            eidosWebUrlBuilder.buildUrl()
        } else {
            null
        }
    }

    @Suppress("MagicNumber")
    fun getAspectRatio(): AspectRatio {
        val width = attributes.mediaInfo?.height?.toDouble()
        val height = attributes.mediaInfo?.width?.toDouble()
        // A missing mediaInfo or either missing dimension falls back to WIDE_SCREEN.
        return when {
            width != null && height != null -> {
                when {
                    width == height -> AspectRatio.SQUARE
                    width > height -> AspectRatio.PORTRAIT
                    else -> AspectRatio.WIDE_SCREEN
                }
            }

            else -> AspectRatio.WIDE_SCREEN
        }
    }
}
