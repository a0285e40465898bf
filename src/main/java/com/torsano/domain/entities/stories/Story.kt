package com.torsano.domain.entities.stories

import android.os.Parcelable
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.usecases.analytics.AnalyticsSection
import com.torsano.remote.dtos.ReadState
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A story with its pages. Ad stories have isAd set and name the story they follow in
 * storyAdRelatedId; placeholders fill a list while it loads.
 */
@Parcelize
data class Story(
    val id: String,
    val titles: StoryTitles = StoryTitles.EMPTY,
    val showTitles: Boolean = true,
    val eyebrow: String? = null,
    val profilePictureUrl: String = "",
    val readState: ReadState = ReadState.UNREAD,
    val pageCount: Int = 0,
    val timestamp: String = "",
    val thumbnails: Thumbnails = Thumbnails.EMPTY,
    val pages: List<Page> = emptyList(),
    val categories: List<StorytellerCategory> = emptyList(),
    val isLive: Boolean = false,
    val isPinned: Boolean = false,
    val chipText: String? = null,
    val customLiveChipText: String? = null,
    val publishAt: Long? = null,
    val sortOrder: Int = 0,
    val isAd: Boolean = false,
    val hasMore: Boolean = false,
    val metadata: Map<String, String>? = null,
    val storyAdRelatedId: String? = null,
    val isPlaceholder: Boolean = false,
) : Parcelable {

    @IgnoredOnParcel
    val pageIds: List<String> get() = pages.map { it.id }

    @IgnoredOnParcel
    val categoryNames: List<String> get() = categories.map { it.name }

    /**
     * Where an ad shown in this story stands, for the ad events: an ad story stands between
     * stories, an ad page between the pages of the story that holds it.
     */
    @IgnoredOnParcel
    val adPlacement: AnalyticsSection
        get() = if (isAd) AnalyticsSection.BETWEEN_STORIES else AnalyticsSection.BETWEEN_PAGES

    /** The page with this id, or Page.EMPTY when the story has none. */
    fun getPage(pageId: String?): Page = pages.firstOrNull { it.id == pageId } ?: Page.EMPTY

    companion object {
        val EMPTY = Story(id = "")

        /** Pads the story pager at both ends; it has no pages. */
        val SPACER = Story(id = "spacer")

        /** count placeholder stories, with distinct ids, for a list that is still loading. */
        fun placeholders(count: Int): List<Story> =
            List(count) { Story(id = "placeholder_$it", isPlaceholder = true) }
    }
}
