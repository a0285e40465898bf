package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.getstoryteller.media3.exoplayer.ExoPlayer
import com.torsano.cliprefactoring.domain.model.ads.BottomBannerAdState
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.components.CaptionsButton
import com.torsano.cliprefactoring.presentation.clip.components.CategoryFollowButton
import com.torsano.cliprefactoring.presentation.clip.components.ClipControlsOverlay
import com.torsano.cliprefactoring.presentation.clip.components.ClipSeekBar
import com.torsano.cliprefactoring.presentation.clip.components.FollowableCategoryLimitDialog
import com.torsano.cliprefactoring.presentation.clip.components.SeekDirection
import com.torsano.cliprefactoring.presentation.clip.components.ShareButton
import com.torsano.cliprefactoring.presentation.clip.components.SoundButton
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPagerCallbacks
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.pager.clips.categorydetails.UnfollowDialog
import com.torsano.ui.search.SearchInput
import com.torsano.ui.player.PlayerController

/**
 * One page of the clips player: the clip's own view model (one a clip id, built in the clip's
 * graph) and its [ClipLayout], whose buttons and player events go to the view model and, where the
 * list listens, to the list's callbacks. The parameters are those of the compiled call
 * (ClipComposableContent), in its order, with the list's handlers as plain function types; the
 * category, primary and secondary action ones go to the info area; the banner, fullscreen, loading,
 * action click, swipe, click and removal ones feed the slots still to come (the ad surface).
 */
@Composable
internal fun ClipContent(
    clip: ClipModel,
    clipKey: ClipKey,
    isPlaying: Boolean,
    isFullscreen: Boolean,
    theme: UiTheme.Theme,
    settingsTheme: SettingsTheme,
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    followableCategoriesLimitsHolder: FollowableCategoriesLimitsHolder,
    bottomBannerAdState: BottomBannerAdState?,
    extras: HashMap<String, Int>,
    onCategoryClick: ((String) -> Unit)?,
    onClipSeen: ((String) -> Unit)?,
    onOpenCategory: (() -> Unit)?,
    onPrimaryAction: ((Action) -> Unit)?,
    onSecondaryAction: ((Int, Action) -> Unit)?,
    onActionClick: ((Action) -> Unit)?,
    searchInput: SearchInput?,
    index: Int,
    isLoading: Boolean,
    onSwipe: (() -> Unit)?,
    onClick: ((ClipModel?) -> Unit)?,
    onRemoveClip: ((String) -> Unit)?,
    onFullscreenChanged: ((Boolean, Boolean) -> Unit)?,
    onPlaybackStateChanged: ClipPagerCallbacks?,
) {
    val graph = remember(clip.id) {
        StorytellerComponentHolder.component.clipDetailComponentFactory()
            .create(clip, clipKey, theme, settingsTheme, searchInput, index, extras)
    }
    val viewModel: ClipPlayerViewModel = viewModel(key = clip.id, factory = ClipViewModelFactory(graph))
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    LaunchedEffect(followableCategoriesLimitsHolder) {
        viewModel.updateFollowableCategoriesLimits(followableCategoriesLimitsHolder)
    }
    ClipLayout(
        state = state,
        isPlaying = isPlaying,
        isMuted = state.isMuted,
        playerController = viewModel.exoPlayerService,
        onClipViewed = { onClipSeen?.invoke(clip.id) },
        onOpenCategory = { onOpenCategory?.invoke() },
        onFollowCategory = viewModel::onFollowCategory,
        onUnfollowCategory = viewModel::onUnfollowCategory,
        onToggleUnfollowDialog = viewModel::toggleStateFlag,
        onDismissLimitDialog = viewModel::dismissFollowableCategoryLimitDialog,
        onLikeClick = viewModel::onLikeClick,
        onShareClick = viewModel::onShareClick,
        onCaptionsClick = viewModel::toggleCaptions,
        onProgress = viewModel::onProgress,
        onPlayerStarted = { playing, exoPlayer ->
            // The playing report goes out before the list hears that the clip plays.
            viewModel.onClipPlaying(exoPlayer)
            onPlaybackStateChanged?.invoke(playing, PlaybackState.PLAYING)
        },
        onClipEnded = viewModel::onClipEnded,
        onPlaybackPaused = {
            viewModel.onPlaybackPaused()
            onPlaybackStateChanged?.invoke(clip, PlaybackState.PAUSED)
        },
        onPlaybackResumed = {
            viewModel.onPlaybackResumed()
            onPlaybackStateChanged?.invoke(clip, PlaybackState.RESUMED)
        },
        onMuteClick = viewModel::toggleMute,
        showHeader = true,
        clipKey = clipKey,
        onSecondaryAction = { place, action -> onSecondaryAction?.invoke(place, action) },
        onCategoryClick = { categoryId -> onCategoryClick?.invoke(categoryId) },
        onPrimaryAction = { action -> onPrimaryAction?.invoke(action) },
        onScrub = viewModel::onScrub,
    )
}

/**
 * One clip of the clips player: the player surface and, over it, the info area ([ClipItemContent])
 * with the primary action's [ActionButton], and the actions column (category follow, like, share,
 * sound and captions). The parameters are those of the compiled call
 * (ClipSingleContent2) that these two slots read, in its order, with the view model's callbacks as
 * plain function types, and the unfollow question and follow-limit dialog that the view model's
 * state opens, then the info area's and the seek bar's; the ad surface adds its.
 */
@Composable
internal fun ClipLayout(
    state: ClipState,
    isPlaying: Boolean,
    isMuted: Boolean,
    playerController: PlayerController,
    onClipViewed: () -> Unit,
    onOpenCategory: () -> Unit,
    onFollowCategory: () -> Unit,
    onUnfollowCategory: () -> Unit,
    onToggleUnfollowDialog: () -> Unit,
    onDismissLimitDialog: () -> Unit,
    onLikeClick: (Boolean) -> Unit,
    onShareClick: () -> Unit,
    onCaptionsClick: () -> Unit,
    onProgress: (Long, Long) -> Unit,
    onPlayerStarted: (ClipModel, ExoPlayer) -> Unit,
    onClipEnded: () -> Unit,
    onPlaybackPaused: () -> Unit,
    onPlaybackResumed: () -> Unit,
    onMuteClick: () -> Unit,
    showHeader: Boolean,
    clipKey: ClipKey,
    onSecondaryAction: (Int, Action) -> Unit,
    onCategoryClick: (String) -> Unit,
    onPrimaryAction: (Action) -> Unit,
    onScrub: (Long, Long, String) -> Unit,
) {
    // The player's position, length, pause and player as the seek bar reads them (the compiled
    // ClipSingleContent's playback state); a drag's start position gives the scrub's direction.
    val playback = remember(state.clip.id) { mutableStateOf(ClipPlaybackState(false, 0L, 0L, null, false, false)) }
    val scrubStart = remember(state.clip.id) { mutableLongStateOf(0L) }
    Box(Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
        clipPlayer(
            clip = state.clip,
            isVisible = isPlaying,
            autoRestart = false,
            exoPlayerService = playerController,
            playWhenReady = isPlaying,
            loadingColor = Color(state.theme.colors.primary),
            muted = isMuted,
            onClipViewed = onClipViewed,
            onPlayerPositionChanged = { position, duration ->
                playback.value = playback.value.copy(currentPositionMs = position, totalDurationMs = duration)
                onProgress(position, duration)
            },
            onPlayerStarted = { clip, exoPlayer ->
                playback.value = playback.value.copy(currentExoPlayer = exoPlayer)
                onPlayerStarted(clip, exoPlayer)
            },
            modifier = Modifier.fillMaxSize(),
            onEnded = onClipEnded,
            onPaused = {
                playback.value = playback.value.copy(isPaused = true)
                onPlaybackPaused()
            },
            onResumed = {
                playback.value = playback.value.copy(isPaused = false)
                onPlaybackResumed()
            },
            autoPlay = isPlaying,
            onFinished = null,
            onPlayerStateChanged = null,
        )
        // The info area (title, banners, categories, secondary actions) keeps clear of the actions
        // column: 48 dp of buttons and its 16 dp padding. The primary action's button, when the
        // clip has one, sits under it, and the seek bar under both (not on an ad: its scrub reports
        // a clip's). The bar shows the player's position and expands while the clip is paused; a
        // drag seeks the player and reports the scrub from the drag's start, forward, backward or
        // none (SeekDirection's names, as SeekDirectionCallback reports them).
        Column(Modifier.fillMaxSize().padding(end = 64.dp)) {
            Box(Modifier.fillMaxWidth().weight(1f)) {
                ClipItemContent(state, onSecondaryAction, onCategoryClick, clipKey)()
            }
            val primaryAction = state.clip.primaryAction
            if (primaryAction != null && !state.clip.isAd) {
                ActionButton(state.clip, state.theme) { onPrimaryAction(primaryAction) }
            }
            if (!state.clip.isAd) {
                val seekPlayer = remember(playback) { SeekPlayerCallback(playback) }
                ClipSeekBar(
                    clip = state.clip,
                    position = playback.value.currentPositionMs,
                    duration = playback.value.totalDurationMs,
                    isEnabled = playback.value.isPaused,
                    onSeek = { position ->
                        val previous = scrubStart.longValue
                        seekPlayer(position)
                        val direction = when {
                            position > previous -> SeekDirection.FORWARD
                            position < previous -> SeekDirection.BACKWARD
                            else -> SeekDirection.NONE
                        }
                        onScrub(previous, position, direction.name.lowercase())
                    },
                    onDragStateChange = { dragging ->
                        if (dragging) scrubStart.longValue = playback.value.currentPositionMs
                        playback.value = playback.value.copy(isScrubbing = dragging)
                    },
                    onDragUpdate = { _, _, _ -> },
                    onVerticalSeekBarBoundsChanged = {},
                    modifier = Modifier,
                    theme = state.theme,
                )
            }
        }
        ClipActionsColumn(
            state = state,
            showHeader = showHeader,
            onOpenCategory = onOpenCategory,
            onFollowCategory = onFollowCategory,
            onUnfollowCategory = onToggleUnfollowDialog,
            onLikeClick = onLikeClick,
            onShareClick = onShareClick,
            onMuteClick = onMuteClick,
            onCaptionsClick = onCaptionsClick,
        )
    }
    // A tap on a followed category asks first: yes unfollows (and closes the question), no or a
    // tap outside closes it.
    if (state.followableConfirmationDialogIsShowed) {
        UnfollowDialog.showUnfollowDialog(onUnfollow = onUnfollowCategory, onCancel = onToggleUnfollowDialog)
    }
    // A follow past the limit of the category's type shows that limit; both buttons close it.
    if (state.followableLimitDialogIsShowed) {
        state.followableCategoriesLimitsHolder.findCategoryLimit(state.clip.firstClipCategory?.type)?.let { limit ->
            FollowableCategoryLimitDialog(limit, onDismissLimitDialog) { onDismissLimitDialog() }
        }
    }
}

/**
 * The actions column at the right edge (ClipSingleContent3): buttons stack from the bottom with a
 * 12 dp gap after each shown one; ads show only the sound button.
 */
@Composable
private fun ClipActionsColumn(
    state: ClipState,
    showHeader: Boolean,
    onOpenCategory: () -> Unit,
    onFollowCategory: () -> Unit,
    onUnfollowCategory: () -> Unit,
    onLikeClick: (Boolean) -> Unit,
    onShareClick: () -> Unit,
    onMuteClick: () -> Unit,
    onCaptionsClick: () -> Unit,
) {
    val clip = state.clip
    val showCaptions = state.actions.canShowSubtitles && !clip.isAd
    Box(Modifier.fillMaxSize().padding(16.dp)) {
        Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            Box(Modifier.fillMaxHeight().weight(1f))
            Column(
                Modifier.width(48.dp).fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.End,
            ) {
                if (clip.hasClipCategory && !clip.isAd) {
                    CategoryFollowButton(
                        imageUrl = clip.firstClipCategory?.thumbnailUrl,
                        isFollowed = state.actions.isFollowed,
                        showIcon = FollowableCheck(state)(),
                        theme = state.theme,
                        settingsTheme = state.settingsTheme,
                        onOpenFollowableCategory = onOpenCategory,
                        onFollow = onFollowCategory,
                        onUnfollow = onUnfollowCategory,
                    )
                    Spacer(Modifier.height(12.dp))
                }
                // The built theme and settings hold no like or share switch: both show on every
                // clip but ads.
                if (!clip.isAd) {
                    // Liked adds one to the count: 10 likes show 11 once liked.
                    ClipControlsOverlay(
                        liked = state.actions.isLiked,
                        count = clip.likeCount + if (state.actions.isLiked) 1 else 0,
                        theme = state.theme,
                        onClickAction = { onLikeClick(!state.actions.isLiked) },
                    )
                    Spacer(Modifier.height(12.dp))
                }
                if (!clip.isAd) {
                    ShareButton(
                        position = clip.shareCount + state.actions.sharedCount,
                        theme = state.theme,
                        enabled = true,
                        onClickAction = onShareClick,
                    )
                    Spacer(Modifier.height(12.dp))
                }
                if (showHeader) {
                    SoundButton(isMuted = state.isMuted, onClickAction = onMuteClick)
                    Spacer(Modifier.height(if (showCaptions) 12.dp else 6.dp))
                }
                if (showCaptions) {
                    CaptionsButton(boolToggle = state.actions.areSubtitlesOn, onClickAction = onCaptionsClick)
                }
            }
        }
    }
}
