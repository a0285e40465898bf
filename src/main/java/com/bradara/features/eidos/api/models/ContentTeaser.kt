/*
 * Mutable, parcelable teaser model that can be filled from content data, video details, editorial
 * items or feed items. fromVideoDetail and create build fresh instances. applyContentData and
 * applyFeedItem overwrite fields of an existing teaser in place. Fields that a source does not set
 * keep their earlier or default values.
 */
package com.bradara.features.eidos.api.models

import android.os.Parcelable
import com.bradara.feature.common.datamodels.general.BaseTeaser
import com.bradara.feature.common.datamodels.general.FeedItemTeaser
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.common.datamodels.general.Validatable
import com.bradara.feature.common.datamodels.general.Validator
import com.bradara.feature.core.network.misc.Environment
import com.bradara.features.eidos.api.EidosWebUrlBuilder
import com.bradara.features.eidos.api.models.legacy.datamodel.EditorialItem
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
open class ContentTeaser(
    override var id: String = "",
    override var competitionId: String? = null,
    var primaryTag: String? = null,
    var images: List<EidosImage>? = null,
    var imageUrl: String? = null,
    var width: String? = null,
    var height: String? = null,
    var title: String = "",
    var subtitle: String? = null,
    var summary: String? = null,
    var publicationDate: Date? = null,
    var duration: Int = 0,
    var webReference: String? = null,
    var subType: String? = null,
    var section: String? = null,
    var contentScoring: String? = null,
) : BaseTeaser(), Validatable, Parcelable {

    /**
     * Validity depends only on the title passing Validator.nonEmpty; the other fields are not
     * checked.
     */
    override fun isValid(): Boolean {
        return Validator.nonEmpty(title)
    }

    /**
     * Duration is in seconds, shown as minutes:seconds, e.g. 125 gives "02:05".
     */
    fun formatDuration(): String {
        // Zero or negative durations give an empty string. Minutes never roll over into hours, so
        // 3725 seconds formats as "62:05".
        return if (duration > 0) {
            String.format(LanguageHelper.locale, "%02d:%02d", duration / 60, duration % 60)
        } else {
            ""
        }
    }

    /**
     * The output leaves out primaryTag, images, width, height, subtitle and summary.
     */
    final override fun toString(): String {
        return "ContentTeaser{" +
            "title='" + title + '\'' +
            ", imageUrl='" + imageUrl + '\'' +
            ", publicationDate=" + publicationDate +
            ", duration=" + duration +
            ", webReference='" + webReference + '\'' +
            ", subType='" + subType + '\'' +
            ", section='" + section + '\'' +
            ", contentScoring='" + contentScoring + '\'' +
            ", id='" + id + '\'' +
            ", competitionId='" + competitionId + '\'' +
            '}'
    }

    companion object {

        /**
         * A null list gives an empty list. Null entries and teasers of any other type are dropped,
         * and the input order is kept.
         */
        fun filterContentTeasers(feedItemTeasers: List<FeedItemTeaser?>?): java.util.ArrayList<ContentTeaser> {
            val contentTeasers = java.util.ArrayList<ContentTeaser>()

            feedItemTeasers?.forEach {
                val baseTeaser = it?.teaser
                if (baseTeaser is ContentTeaser) {
                    contentTeasers.add(baseTeaser)
                }
            }

            return contentTeasers
        }

        fun applyContentData(
            contentTeaser: ContentTeaser,
            data: ContentData,
            environment: Environment,
        ) {
            // The method mutates the given teaser; width, height, images, primaryTag, subtitle and
            // summary are left as they were.
            contentTeaser.id = data.contentId
            contentTeaser.title = data.getDisplayTitle()
            contentTeaser.imageUrl = data.getLandscapeImageUrl(environment)
            contentTeaser.publicationDate = data.publicationDate
            contentTeaser.webReference = data.webUrl
            contentTeaser.subType = data.mainTitle
            contentTeaser.section = data.mainSubtitle
            contentTeaser.contentScoring = data.attributes.main.contentScoring
            // Duration is changed only when mediaDuration is non-null, so an earlier value
            // survives a missing one.
            data.mediaDuration?.let {
                contentTeaser.duration = it
            }
        }

        fun fromVideoDetail(videoDetailData: VideoDetailData, environment: Environment?): ContentTeaser {
            val contentTeaser = ContentTeaser()
            val videoMedia = videoDetailData.attributes.mediaInfo

            contentTeaser.id = videoDetailData.id
            contentTeaser.title = videoDetailData.title
            // Although the parameter is nullable, a null environment throws NullPointerException
            // at this !!.
            contentTeaser.imageUrl = videoDetailData.pickPhotoUrl(environment!!)
            contentTeaser.width = videoDetailData.primaryRatio
            contentTeaser.height = videoDetailData.secondaryRatio
            contentTeaser.publicationDate = videoDetailData.publicationDate
            contentTeaser.subType = videoDetailData.headline
            contentTeaser.section = videoDetailData.kicker
            contentTeaser.contentScoring = videoDetailData.attributes.main.contentScoring
            (if (videoMedia != null) videoMedia.duration else null)?.let { contentTeaser.duration = it }
            return contentTeaser
        }

        /**
         * contentScoring, primaryTag and images are not set here and stay null.
         */
        fun create(editorialItem: EditorialItem): ContentTeaser {
            val contentTeaser = ContentTeaser()

            contentTeaser.id = editorialItem.id
            contentTeaser.title = editorialItem.title
            contentTeaser.subtitle = editorialItem.subtitle
            contentTeaser.summary = editorialItem.summary
            contentTeaser.imageUrl = editorialItem.imageUrl
            contentTeaser.width = editorialItem.width
            contentTeaser.height = editorialItem.height
            contentTeaser.webReference = editorialItem.webReference
            contentTeaser.publicationDate = editorialItem.publicationDate
            contentTeaser.subType = editorialItem.subType
            contentTeaser.section = editorialItem.section

            // A null editorial duration is stored as 0, which formatDuration turns into an empty
            // string.
            if (editorialItem.duration != null) {
                contentTeaser.duration = editorialItem.duration
            } else {
                contentTeaser.duration = 0
            }

            return contentTeaser
        }

        fun applyFeedItem(teaser: ContentTeaser, feedItem: EidosContentFeedItem, environment: Environment) {
            val images = feedItem.images
            val mediaHeight = feedItem.mediaHeight
            val mediaWidth = feedItem.mediaWidth
            teaser.id = feedItem.id
            teaser.title = feedItem.title
            // Only the first sponsor becomes the primary tag; a null or empty sponsor list gives
            // null.
            teaser.primaryTag = feedItem.sponsors?.firstOrNull()
            // The width and height strings are parsed as doubles, so a non-numeric value throws
            // NumberFormatException.
            val width: Double? = mediaWidth?.toDouble()
            val height: Double? = mediaHeight?.toDouble()
            // Choose the image orientation matching the media's aspect ratio
            val size: EidosImage.Size? = if (height != null && width != null) {
                // For example, width 1920 and height 1080 picks WIDE, 1080 by 1920 picks PORTRAIT,
                // and equal values pick SQUARE. The else branch covers NaN, where every comparison
                // is false.
                when {
                    height > width -> EidosImage.Size.PORTRAIT
                    height < width -> EidosImage.Size.WIDE
                    height == width -> EidosImage.Size.SQUARE
                    else -> EidosImage.Size.WIDE
                }
            } else {
                EidosImage.Size.WIDE
            }
            // If no image has the chosen size, imageUrl becomes null even when other images exist.
            teaser.imageUrl = images?.firstOrNull { it.size == size }?.imageUrl()
            teaser.images = images
            // The web URL is built from the current language code and the feed item's reference; a
            // null reference gives a null URL.
            teaser.webReference = feedItem.webReference?.let { binaryButtonNavigationPoint ->
                EidosWebUrlBuilder(
                    LanguageHelper.getLanguageCode(LanguageHelper.currentLanguage),
                    binaryButtonNavigationPoint
                )
                    .buildUrl()
            }
            feedItem.mediaDuration?.let { teaser.duration = it }
            teaser.subType = feedItem.kind
            teaser.section = feedItem.section
            teaser.contentScoring = feedItem.contentScoring
            teaser.publicationDate = feedItem.publicationDate
            // The raw strings are stored, not the parsed doubles.
            teaser.width = mediaWidth
            teaser.height = mediaHeight
        }
    }
}
