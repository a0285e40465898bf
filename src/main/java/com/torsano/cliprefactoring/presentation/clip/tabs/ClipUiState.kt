package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.model.followcategory.FollowCategoryStatusModel
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.pager.ClipPagerState
import com.torsano.ui.pager.progress.ClipProgressBarState

/**
 * What the clip tab screen shows: the feed and its current clip, the ad countdown bar, the bottom
 * sheet and the follow state of categories.
 */
data class ClipUiState(
    val theme: UiTheme.Theme,
    val settingsTheme: SettingsTheme? = null,
    val feed: ClipFeedModel? = null,
    val clipFeedType: ClipKey.Type = ClipKey.Type.Default,
    val currentClip: ClipModel? = null,
    val progressBarState: ClipProgressBarState = ClipProgressBarState(),
    val bottomSheet: ClipPagerState = ClipPagerState(),
    val followCategoryStatus: FollowCategoryStatusModel = FollowCategoryStatusModel(null),
    val followableLimits: FollowableCategoriesLimitsHolder = FollowableCategoriesLimitsHolder(),
    /** Followed (true) or not, by category id, as the user set it on this screen. */
    val followStatuses: HashMap<String, Any> = hashMapOf(),
    val isSearchEnabled: Boolean = false,
) {
    /** The category of the current clip that clips show, if any. */
    val currentCategory: StorytellerCategory? get() = currentClip?.firstClipCategory

    private val feedTitles: SettingsTheme.Behavior.Following.FeedTitles?
        get() = (feed?.theme ?: settingsTheme)?.behavior?.following?.feedTitles

    val forYouTabTitle: String get() = feedTitles?.forYou.orEmpty()

    val followingTabTitle: String get() = feedTitles?.following.orEmpty()
}
