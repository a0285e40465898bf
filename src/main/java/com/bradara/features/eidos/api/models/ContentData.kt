/*
 * Wraps one decoded content record and derives display values from it. Titles come from the
 * document's headgroup with fallbacks, the aspect ratio comes from the media's string width and
 * height, and the image URLs are chosen by that ratio from the first mediagroup item. Most values
 * are computed once, when the object is built. The contentId and webUrl values are recomputed on
 * each read.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.android.core.component.ui.AspectRatio
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.EidosWebUrlBuilder
import java.util.Date

@JsonClass(generateAdapter = true)
data class ContentData(
    val id: String,
    val sys: ContentSys,
    val attributes: ContentDataAttributes,
    val files: Files<ContentDataDocument>,
    @Json(name = "title") val _title: String,
    val summary: String?,
    val description: String
) {

    /**
     * This is null when files has no contentDotJson data, and every value below that reads
     * document then yields null.
     */
    private val document: ContentDataDocument? = files.contentDotJson?.data?.document

    val contentId: String get() = id
    val publicationDate: Date = attributes.publicationDate
    val contentType: ContentType = sys.type
    val mainTitle: String? = attributes.main.subType
    val mainSubtitle: String? = attributes.main.section
    val sponsorName: String? = attributes.sponsors?.firstOrNull()?.sponsorCode

    /**
     * Each headline takes the first head item of its type. With no such item, or no document, the
     * value is null.
     */
    val headline: String? = document?.headgroup?.firstOrNull { it.type == HeadItem.Type.HEADLINE }?.text
    val alternateHeadline: String? = document?.headgroup?.firstOrNull { it.type == HeadItem.Type.ALTERNATE_HEADLINE }?.text

    val content = document?.content

    private val mediaInfo = attributes.mediaInfo
    val mediaUrl: String? = mediaInfo?.mediaUrl

    // Width and height are strings; falls back to wide screen when either is missing.
    val aspectRatio: AspectRatio = mediaInfo?.let {
        // Strings that do not parse also fall back: a width of "abc" gives null, so the result is
        // WIDE_SCREEN.
        val width = it.width?.toDoubleOrNull()
        val height = it.height?.toDoubleOrNull()
        when {
            height == null || width == null -> AspectRatio.WIDE_SCREEN
            // Values are compared as numbers, so "500" and "500.0" give SQUARE. A width of "1080"
            // with a height of "1920" gives PORTRAIT.
            height == width -> AspectRatio.SQUARE
            height > width -> AspectRatio.PORTRAIT
            else -> AspectRatio.WIDE_SCREEN
        }
    } ?: AspectRatio.WIDE_SCREEN

    val mediaDuration = mediaInfo?.duration

    fun getLandscapeImageUrl(environment: Environment): String? = document?.mediagroup?.firstOrNull()?.let {
        PhotoContentItem.getImageUrl(it, environment)
    }

    private fun getSquareImageUrl(environment: Environment): String? = document?.mediagroup?.firstOrNull()?.let {
            PhotoContentItem.getThumbnailUrl(it, environment)
        }

    /**
     * The alternate headline wins, then the headline, then the JSON title. Because _title is
     * non-null, the result is never null.
     */
    fun getDisplayTitle(): String = alternateHeadline ?: headline ?: _title

    val webUrl: String?
        get() {
            val language = attributes.language
            val webReference = attributes.webReference
            // Both language and webReference are required; if either is null there is no web URL.
            return if (language != null && webReference != null) EidosWebUrlBuilder(language, webReference).buildUrl() else null
        }

    /**
     * Portrait media uses the hero image, square media uses the thumbnail, and everything else
     * uses the landscape image. Each URL is built by PhotoContentItem from the first mediagroup
     * item.
     */
    fun getImageUrl(environment: Environment): String? = when(aspectRatio) {
        AspectRatio.PORTRAIT -> document?.mediagroup?.firstOrNull()?.let {
            PhotoContentItem.getHeroImageUrl(it, environment)
        }
        AspectRatio.SQUARE -> getSquareImageUrl(environment)
        else -> getLandscapeImageUrl(environment)
    }
}
