/*
 * Models an editorial item that is either parsed from JSON through its @Json names or built from a
 * ContentData by fromContentData. fromContentData fills the text and image URL fields, picks
 * ARTICLE or VIDEO from the content type, and returns null for anything else. isValid checks the
 * fields that each media type relies on.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.network.misc.Environment
import java.util.Date

@JsonClass(generateAdapter = true)
data class EditorialPost(
    @Json(name = "MediaTypeId")
    var type: MediaType? = null,
    @Json(name = "SubType")
    val subType: String? = null,
    val section: String? = null,
    @Json(name = "Id")
    val contentId: String? = null,
    @Json(name = "Title")
    val _title: String? = null,
    @Json(name = "ImageBasePath")
    val imageBasePath: String? = null,
    @Json(name = "ImageId")
    val imageId: String? = null,
    @Json(name = "Url")
    var webReference: String? = null,
    @Json(name = "Duration")
    var duration: Int? = 0,
    @Json(name = "Date")
    val date: String? = null,
    val eidosImageUrl: String? = null,
    val headline: String? = null,
    val altHeadline: String? = null,
) : BasePost() {

    /**
     * fromContentData sets this after construction, because it is not a constructor parameter.
     */
    var sourcePublicationDate: Date? = null

    /**
     * A video of one of the highlights subtypes, the ones whose playing the app gates
     * (VideosOpenerImpl): such a post needs available media access rights to be shown.
     */
    val isHighlight: Boolean
        get() = type == MediaType.VIDEO && subType in HIGHLIGHT_SUB_TYPES

    companion object {
        /**
         * These are compared exactly and case-sensitively against subType, so "highlights" would
         * not match.
         */
        private val HIGHLIGHT_SUB_TYPES = setOf("Highlights", "Medium Highlights")

        fun fromContentData(
            contentData: ContentData,
            environment: Environment,
        ): EditorialPost? {
            val title = contentData.getDisplayTitle()
            val headline = contentData.headline
            val altHeadline = contentData.alternateHeadline
            val contentId = contentData.contentId
            val ImageUrl = contentData.getLandscapeImageUrl(environment)
            // mainTitle becomes subType and mainSubtitle becomes section, so for posts built here
            // isHighlight depends on ContentData.mainTitle.
            val SubType = contentData.mainTitle
            val Section = contentData.mainSubtitle

            val item = EditorialPost(
                contentId = contentId,
                _title = title,
                subType = SubType,
                section = Section,
                headline = headline,
                altHeadline = altHeadline,
                eidosImageUrl = ImageUrl
            )
            // Copies the millisecond value into a new Date, so the post does not share the
            // source's mutable Date object.
            item.sourcePublicationDate = Date(contentData.publicationDate.time)
            // Sets the inherited id to the same value as contentId.
            item.id = contentData.contentId
            when {
                // An article without a webUrl falls through to null, as does any content type
                // other than ARTICLE and VIDEO.
                ContentType.ARTICLE == contentData.contentType &&
                        null != contentData.webUrl -> {
                    item.type = MediaType.ARTICLE
                    item.webReference = contentData.webUrl
                    return item
                }

                ContentType.VIDEO == contentData.contentType -> {
                    item.type = MediaType.VIDEO
                    // Videos must have a non-null mediaDuration, because !! throws otherwise.
                    item.duration = contentData.mediaDuration!!
                    return item
                }
            }
            return null
        }
    }

    /**
     * For example, a VIDEO with contentId, imageBasePath and imageId is valid without a title or
     * webReference. An ARTICLE needs both a non-empty webReference and a title, while a PHOTO
     * needs no title.
     */
    override fun isValid(): Boolean {
        return (
                Validator.nonNull(type) &&
                        !contentId.isNullOrEmpty() &&
                        !imageBasePath.isNullOrEmpty() &&
                        !imageId.isNullOrEmpty() &&
                        (
                                (
                                        type != MediaType.ARTICLE ||
                                                Validator.nonEmpty(webReference)
                                        )
                                        && (
                                        type == MediaType.PHOTO ||
                                                type == MediaType.VIDEO ||
                                                Validator.nonEmpty(_title)
                                        )
                                )
                )
    }
}
