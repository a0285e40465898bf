/*
 * Holds every argument of one ClipLayout call so that the call can be repeated later as a
 * (Composer, Int) function. Invoking it passes the stored values straight through, together with
 * the composer it is given, so each run draws the values captured when the instance was built. The
 * last four Int fields are Compose change-flag words rather than UI state, and each goes through
 * updateChangedFlags on the way back into ClipLayout. What each slot carries is fixed by its
 * handler type, such as CategoryClickHandler in listState or ClipAnalyticsTracker in onBack.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsano.cliprefactoring.domain.model.ads.BottomBannerAdState
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.presentation.clip.list.CategoryClickHandler
import com.torsano.cliprefactoring.presentation.clip.tabs.LaunchSwipeActionLambda
import com.torsano.cliprefactoring.presentation.clip.single.ClipViewedCallback
import com.torsano.cliprefactoring.presentation.clip.single.FollowCategoryClick
import com.torsano.cliprefactoring.presentation.clip.single.UnfollowCategoryClick
import com.torsano.cliprefactoring.presentation.clip.single.RefreshClipClick
import com.torsano.cliprefactoring.presentation.clip.single.ClipAnalyticsTracker
import com.torsano.cliprefactoring.presentation.clip.single.OnAudioToggle
import com.torsano.cliprefactoring.presentation.clip.single.OnRetryClicked
import com.torsano.cliprefactoring.presentation.clip.single.OnRefreshClicked
import com.torsano.cliprefactoring.presentation.clip.single.OnPlaybackProgress
import com.torsano.cliprefactoring.presentation.clip.single.ClipActionCallback
import com.torsano.cliprefactoring.presentation.clip.single.ClipActionForwarder
import com.torsano.cliprefactoring.presentation.clip.single.ClipActionTracker
import com.torsano.cliprefactoring.presentation.clip.single.ClipPlayingCallback
import com.torsano.cliprefactoring.presentation.clip.single.ClipEndedHandler
import com.torsano.cliprefactoring.presentation.clip.single.PausedTrackingAction
import com.torsano.cliprefactoring.presentation.clip.single.ResumedTrackingAction
import com.torsano.cliprefactoring.presentation.clip.single.ScrubTrackingAction
import com.torsano.cliprefactoring.presentation.clip.single.AudioFocusUpdate
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.player.PlayerController

/**
 * Every field is a val, so a new instance is needed whenever any captured value or flag word
 * changes.
 */
class ClipSingleContent2(
    val uiState: ClipState,
    val clipKey: ClipKey,
    val isPlaying: Boolean,
    val isMuted: Boolean,
    val playerState: PlayerController,
    val bannerAdState: BottomBannerAdState,
    val isAdShown: Boolean,
    val embeddedClipsState: StorytellerEmbeddedClipsState,
    val isTabSelected: Boolean,
    val listState: CategoryClickHandler,
    val scrollState: ClipViewedCallback,
    val tabsState: LaunchSwipeActionLambda,
    val sheetState: FollowCategoryClick,
    val navigator: UnfollowCategoryClick,
    val analyticsSink: RefreshClipClick,
    val onBack: ClipAnalyticsTracker,
    val onShare: OnAudioToggle,
    val onLike: OnRetryClicked,
    val onFollow: OnRefreshClicked,
    val onSkip: OnPlaybackProgress,
    val onComplete: ClipActionCallback,
    val onError: ClipActionForwarder,
    val onRetry: ClipActionTracker,
    val onHide: ClipPlayingCallback,
    val onRefresh: ClipEndedHandler,
    val onSelect: PausedTrackingAction,
    val onDismiss: ResumedTrackingAction,
    val onAction: ScrubTrackingAction,
    val onCloseCallback: () -> Unit,
    val onPageChanged: Function1<Integer, Unit>,
    val pageSettings: AudioFocusUpdate,
    val showHeader: Boolean,
    val changedFlags: Int,
    val scrollableState: Int,
    val nestedScrollConnection: Int,
    val flingBehavior: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The composer comes from the caller, while the flag words passed on are built from the fields
     * stored at construction.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set only on the first flag word, which Compose reads as a forced recomposition
        // of this call; changed1 to changed3 go through updateChangedFlags without that bit.
        // Compose packs the change state of a limited number of parameters into each Int, so the
        // 32 forwarded values need four flag words.
        ClipComposables.ClipLayout(
            uiState = this.uiState,
            clipKey = this.clipKey,
            isPlaying = this.isPlaying,
            isMuted = this.isMuted,
            playerState = this.playerState,
            bannerAdState = this.bannerAdState,
            isAdShown = this.isAdShown,
            embeddedClipsState = this.embeddedClipsState,
            isTabSelected = this.isTabSelected,
            listState = this.listState,
            scrollState = this.scrollState,
            tabsState = this.tabsState,
            sheetState = this.sheetState,
            navigator = this.navigator,
            analyticsSink = this.analyticsSink,
            onBack = this.onBack,
            onShare = this.onShare,
            onLike = this.onLike,
            onFollow = this.onFollow,
            onSkip = this.onSkip,
            onComplete = this.onComplete,
            onError = this.onError,
            onRetry = this.onRetry,
            onHide = this.onHide,
            onRefresh = this.onRefresh,
            onSelect = this.onSelect,
            onDismiss = this.onDismiss,
            onAction = this.onAction,
            onCloseCallback = this.onCloseCallback,
            onPageChanged = this.onPageChanged,
            pageSettings = this.pageSettings,
            showHeader = this.showHeader,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            changed1 = updateChangedFlags(scrollableState),
            changed2 = updateChangedFlags(nestedScrollConnection),
            changed3 = updateChangedFlags(flingBehavior),
        )
    }
}
