/*
 * Holds one clip's content, ad, sharing and category data as read-only constructor properties,
 * plus mutable per-screen state (selection, pending values, analytics timer, init state,
 * subtitles) that players and lists write at runtime. equals, hashCode and toString are written by
 * hand over the same thirty constructor properties, so the mutable vars never change a clip's
 * identity or its hash. The companion object builds fixed instances: a preview clip, six
 * placeholders copied from it, and a fully empty clip.
 */
package com.torsano.cliprefactoring.domain.model.clip

import com.torsano.cliprefactoring.data.remote.response.clip.ThumbnailsModel
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.ads.AdContainer
import com.torsano.domain.usecases.analytics.AnalyticsTimer
import com.torsano.remote.dtos.ClipMediaType
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Most parameters have defaults, so callers set only what they have; sortOrder defaults to
 * Int.MAX_VALUE, so an unsorted clip comes after any explicit order in an ascending sort, and
 * metadata is nullable but defaults to an empty map.
 */
class ClipModel(
    val id: String,
    val adId: String? = null,
    val externalId: String,
    val title: String,
    val playcardUrl: String,
    val url: String,
    val isAd: Boolean,
    val isLive: Boolean,
    val customLiveChipText: String? = null,
    val supportsNavigation: Boolean = false,
    val sortOrder: Int = Int.MAX_VALUE,
    val categoryDestinations: PersistentList<String> = persistentListOf(),
    val isViewed: Boolean = false,
    val categories: List<StorytellerCategory>,
    val adRelatedId: String? = null,
    val standardAdMetaData: AdContainer? = null,
    val thumbnails: ThumbnailsModel,
    val likeCount: Int = 0,
    val shareCount: Int = 0,
    val shareDeepLink: String = "",
    val subtitleUrl: String? = null,
    val primaryAction: Action? = null,
    val secondaryActions: PersistentList<Action> = persistentListOf(),
    val duration: Int? = null,
    val navigableCategories: List<StorytellerCategory> = emptyList(),
    val metadata: Map<String, Any>? = emptyMap(),
    val trackingPixels: List<String> = emptyList(),
    val pageType: ClipMediaType = ClipMediaType.VIDEO,
    val collectionId: String = "",
    val eyebrow: String?,
) {
    /**
     * These vars are outside equals and hashCode, so changing them on a clip that sits in a set or
     * map key does not move it, and two clips that differ only here compare equal.
     */
    var isSelected: Boolean = false
    var selectedIndex: Int = 0
    var pendingCount: Int? = null
    var pendingLabel: String? = null
    /**
     * Runtime-only timer reference; not part of equality or toString.
     */
    var analyticsTracker: AnalyticsTimer? = null

    /**
     * Starts at 1 on every new instance, including the companion instances.
     */
    var initState: Int = 1

    /** Whether the user has this clip's subtitles on; the clip player writes it. */
    var hasSubtitles: Boolean = false

    /**
     * Both values are computed once at construction from categories; when no category has
     * showInClips set, firstClipCategory is null and hasClipCategory is false, so the two always
     * agree.
     */
    val firstClipCategory: StorytellerCategory? = categories.firstOrNull { it.showInClips }
    val hasClipCategory: Boolean = categories.any { it.showInClips }

    // True when the ad metadata carries either companion value
    fun hasCompanionAd(): Boolean {
        // The safe calls make a null standardAdMetaData yield false, since both sides become null;
        // one non-null companion field is enough for true.
        return standardAdMetaData?.companionAdUrl != null ||
                standardAdMetaData?.companionJSCode != null
    }

    /** A clip with no media to play or show (such as a live stream that is not on). */
    fun isUnavailable(): Boolean = url.isEmpty()

    /**
     * Folds each constructor property into the result in declaration order by multiplying by 31
     * and adding the next hash, which matches the fields equals checks, so equal clips hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        // Kotlin's hashCode on a nullable value gives 0 for null, so a null adId adds nothing:
        // with id hash h, this step leaves 31 * h.
        result = 31 * result + adId.hashCode()
        result = 31 * result + externalId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + playcardUrl.hashCode()
        result = 31 * result + url.hashCode()
        // Booleans contribute 1 for true and 0 for false, so isAd true versus false changes this
        // step by exactly 1 before the later multiplications.
        result = 31 * result + (if (isAd) 1 else 0)
        result = 31 * result + (if (isLive) 1 else 0)
        result = 31 * result + customLiveChipText.hashCode()
        result = 31 * result + (if (supportsNavigation) 1 else 0)
        result = 31 * result + sortOrder.hashCode()
        result = 31 * result + categoryDestinations.hashCode()
        result = 31 * result + (if (isViewed) 1 else 0)
        result = 31 * result + categories.hashCode()
        result = 31 * result + adRelatedId.hashCode()
        result = 31 * result + standardAdMetaData.hashCode()
        result = 31 * result + thumbnails.hashCode()
        result = 31 * result + likeCount.hashCode()
        result = 31 * result + shareCount.hashCode()
        result = 31 * result + shareDeepLink.hashCode()
        result = 31 * result + subtitleUrl.hashCode()
        result = 31 * result + primaryAction.hashCode()
        result = 31 * result + secondaryActions.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + navigableCategories.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + trackingPixels.hashCode()
        result = 31 * result + pageType.hashCode()
        result = 31 * result + collectionId.hashCode()
        result = 31 * result + eyebrow.hashCode()
        return result
    }

    /**
     * Shared instances are created once when the companion is first used and are the same objects
     * on every access.
     */
    companion object {
        /**
         * Its empty url makes isUnavailable() true, and its single StorytellerCategory.EMPTY
         * category sets firstClipCategory only if that category has showInClips set.
         */
        val PREVIEW =
            ClipModel(
                id = "preview",
                externalId = "",
                title = "Preview",
                playcardUrl = "",
                url = "",
                isAd = false,
                isLive = false,
                supportsNavigation = false,
                sortOrder = 0,
                categoryDestinations = persistentListOf(),
                categories = listOf(StorytellerCategory.EMPTY),
                thumbnails = ThumbnailsModel(),
                eyebrow = null,
            )

        /**
         * Only the listed fields come from PREVIEW; every other field keeps its constructor
         * default, and the result is a plain ArrayList of six.
         */
        val PLACEHOLDERS = ArrayList<ClipModel>(6).apply {
            val firstEl = PREVIEW

            // Ids run "placeholder 0" to "placeholder 5", so each placeholder is unequal to the
            // others and to PREVIEW even though their other compared fields match.
            for (i in 0 until 6) {
                add(
                    ClipModel(
                        id = "placeholder $i",
                        externalId = firstEl.externalId,
                        title = firstEl.title,
                        playcardUrl = firstEl.playcardUrl,
                        url = firstEl.url,
                        isAd = firstEl.isAd,
                        isLive = firstEl.isLive,
                        supportsNavigation = firstEl.supportsNavigation,
                        sortOrder = firstEl.sortOrder,
                        categoryDestinations = firstEl.categoryDestinations,
                        categories = firstEl.categories,
                        thumbnails = firstEl.thumbnails,
                        eyebrow = firstEl.eyebrow,
                    ),
                )
            }
        }

        /**
         * Every string is empty and categories is empty, so isUnavailable() is true,
         * firstClipCategory is null and hasClipCategory is false.
         */
        val EMPTY_CLIP = ClipModel(
            id = "",
            externalId = "",
            title = "",
            playcardUrl = "",
            url = "",
            isAd = false,
            isLive = false,
            supportsNavigation = false,
            sortOrder = 0,
            categoryDestinations = persistentListOf(),
            categories = emptyList(),
            thumbnails = ThumbnailsModel(),
            eyebrow = null,
        )
    }

    /**
     * Prints the same constructor properties that equals compares, in the same order; the mutable
     * vars and derived category values do not appear.
     */
    override fun toString(): String =
        "ClipModel(" +
            "id=$id, " +
            "adId=$adId, " +
            "externalId=$externalId, " +
            "title=$title, " +
            "playcardUrl=$playcardUrl, " +
            "url=$url, " +
            "isAd=$isAd, " +
            "isLive=$isLive, " +
            "customLiveChipText=$customLiveChipText, " +
            "supportsNavigation=$supportsNavigation, " +
            "sortOrder=$sortOrder, " +
            "categoryDestinations=$categoryDestinations, " +
            "isViewed=$isViewed, " +
            "categories=$categories, " +
            "adRelatedId=$adRelatedId, " +
            "standardAdMetaData=$standardAdMetaData, " +
            "thumbnails=$thumbnails, " +
            "likeCount=$likeCount, " +
            "shareCount=$shareCount, " +
            "shareDeepLink=$shareDeepLink, " +
            "subtitleUrl=$subtitleUrl, " +
            "primaryAction=$primaryAction, " +
            "secondaryActions=$secondaryActions, " +
            "duration=$duration, " +
            "navigableCategories=$navigableCategories, " +
            "metadata=$metadata, " +
            "trackingPixels=$trackingPixels, " +
            "pageType=$pageType, " +
            "collectionId=$collectionId, " +
            "eyebrow=$eyebrow)"

    /**
     * Compares every constructor property with ==, which for the lists and maps means element-wise
     * equality, not identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or any non-ClipModel argument returns false; after the is check, other is
        // smart-cast so its properties can be read below.
        if (other == null || other !is ClipModel) return false

        // Returns false at the first mismatch in declaration order, so the cheap id check rejects
        // most different clips before the collection comparisons run.
        if (id != other.id) return false
        if (adId != other.adId) return false
        if (externalId != other.externalId) return false
        if (title != other.title) return false
        if (playcardUrl != other.playcardUrl) return false
        if (url != other.url) return false
        if (isAd != other.isAd) return false
        if (isLive != other.isLive) return false
        if (customLiveChipText != other.customLiveChipText) return false
        if (supportsNavigation != other.supportsNavigation) return false
        if (sortOrder != other.sortOrder) return false
        if (categoryDestinations != other.categoryDestinations) return false
        if (isViewed != other.isViewed) return false
        if (categories != other.categories) return false
        if (adRelatedId != other.adRelatedId) return false
        if (standardAdMetaData != other.standardAdMetaData) return false
        if (thumbnails != other.thumbnails) return false
        if (likeCount != other.likeCount) return false
        if (shareCount != other.shareCount) return false
        if (shareDeepLink != other.shareDeepLink) return false
        if (subtitleUrl != other.subtitleUrl) return false
        if (primaryAction != other.primaryAction) return false
        if (secondaryActions != other.secondaryActions) return false
        if (duration != other.duration) return false
        if (navigableCategories != other.navigableCategories) return false
        // A null metadata and an empty map are not equal, so a clip built with metadata = null
        // differs from one that keeps the default.
        if (metadata != other.metadata) return false
        if (trackingPixels != other.trackingPixels) return false
        if (pageType != other.pageType) return false
        if (collectionId != other.collectionId) return false
        if (eyebrow != other.eyebrow) return false

        return true
    }
}
