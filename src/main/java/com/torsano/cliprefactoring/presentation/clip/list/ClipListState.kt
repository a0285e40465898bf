/*
 * Immutable snapshot of the clip list screen. It holds the feed, loading and error flags, paging,
 * theme, open and close reasons, mute state and unviewed-clip counters.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.settings.entities.ClipPagingConfig

/**
 * Changes go through copy, as ClipListResetLambda does. customAttributesEventsSize is the count
 * that ClipListChangedCheck compares against, and a null clipFeed makes ClipViewAnalyticsLambda
 * track nothing.
 */
data class ClipListState(
    val clipKey: ClipKey,
    val currentClip: ClipModel?,
    val clipFeed: ClipFeedModel?,
    val isLoading: Boolean,
    val isError: Boolean,
    val error: String,
    val isRefreshing: Boolean,
    val canPaginate: Boolean,
    val listState: LoadState,
    val pagingConfig: ClipPagingConfig?,
    val settingsTheme: SettingsTheme?,
    val theme: UiTheme.Theme,
    val openedReason: OpenedReason,
    val closedReason: ClosedReason,
    val customAttributesEventsSize: Int,
    val isMuted: Boolean,
    val unViewedClipCount: Int,
    val lastUnviewedClipIndex: Int,
    val lastPageHadUnviewedClips: Boolean,
)
