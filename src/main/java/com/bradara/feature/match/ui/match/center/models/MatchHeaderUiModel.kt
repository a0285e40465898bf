package com.bradara.feature.match.ui.match.center.models

import com.bradara.feature.core.navigation.TabUiModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel

/**
 * UI model for the match header section of the Match Center screen.
 *
 * This model contains all the data needed to display the match header,
 * including video streaming, match information, tab navigation, and action buttons.
 *
 * @property matchInfoModel Basic match information (date, round, leg)
 * @property matchUnitDataModel Match data shown in the header
 * @property matchKeyEvents List of key match events
 * @property streamingUiModel Video streaming information
 * @property selectedTab Currently selected navigation tab
 * @property availableTabs List of available navigation tabs
 * @property bellIconResId Notification icon resource ID
 * @property bellIconDescription Accessibility description for notification icon
 * @property shareUrl URL for sharing the match
 * @property showGoalNotification Whether to show the goal notification
 * @property isVideoPagerVisible Whether the video pager is visible
 * @property isAdPlaying Whether an ad is currently playing
 */
data class MatchHeaderUiModel(
    // Core match information
    val matchInfoModel: MatchInfoUiModel,
    val matchUnitDataModel: MatchUnitUiModel,
    val matchKeyEvents: List<KeyEventsUiModel>,

    // Video streaming section
    val streamingUiModel: StreamingUiModel?,

    // Navigation and UI state
    val selectedTab: TabUiModel,
    val availableTabs: List<TabUiModel>,

    // Action buttons section
    val bellIconResId: Int?,
    val bellIconDescription: String?,
    val shareUrl: String?,
    val showGoalNotification: Boolean,


    val  isVideoPagerVisible : Boolean,
    val isAdPlaying : Boolean,
)
