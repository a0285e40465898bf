/*
 * Renders one clip screen in Compose. ClipContent builds a ClipComponent and a ClipPlayerViewModel
 * keyed by the clip id, and uses effects to push playback, mute, lifecycle and event changes into
 * the view model. It then shows a native ad through AdSurface or lays out the clip through
 * ClipLayout. ClipLayout keeps an overlay state that the player slot writes through ArrangeClip's
 * callback and that the overlay and ArrangeClip's flags read, and it shows dialogs and header text
 * from ClipState flags. Callbacks given to ClipLayout send user actions back to the view model and
 * to the caller's lambdas.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsano.cliprefactoring.domain.model.ads.BottomBannerAdState
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.components.FollowableCategoryLimitDialog
import com.torsano.cliprefactoring.presentation.clip.tabs.ClipPlaybackTracker
import com.torsano.cliprefactoring.presentation.model.FollowableCategoriesLimitsHolder
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.ads.NativeAdSource
import com.torsano.domain.entities.theme.builders.ThemeBuilder
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.remote.dtos.MediaType
import com.torsano.ui.common.LifecycleObserverEffect
import com.torsano.ui.common.clip.ArrangeClip
import com.torsano.ui.common.debounceClickable
import com.torsano.ui.common.onFocusStateChanged
import com.torsano.ui.common.orFalse
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import com.torsano.ui.compose.loadFontFamily
import com.torsano.ui.compose.search.applyButtonTextCase
import com.torsano.ui.customviews.ShowHeaderText
import com.torsano.ui.di.compose.clips.ClipComponent
import com.torsano.ui.di.compose.rememberComponent
import com.torsano.ui.pager.clips.categorydetails.ShowUnfollowDialog
import com.torsano.ui.player.PlayerController
import com.torsano.ui.util.ToggleButtonState
import com.torsano.ui.util.LocalFocusableItemsManager
import java.util.HashMap

/**
 * Places the player, info, top bar, optional action button, overlay and optional banner into
 * ArrangeClip, then draws any dialogs and the header text over them inside the same black Box.
 */
@Composable
fun ClipLayout(
    state: ClipState,
    key: ClipKey,
    isPlaying: Boolean,
    isMuted: Boolean,
    playerController: PlayerController?,
    bottomBannerAdState: BottomBannerAdState?,
    showWebView: Boolean,
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    isSfxPlayerMuted: Boolean,
    onCloseClip: (StorytellerCategory) -> Unit,
    onClipViewed: () -> Unit,
    onNavigateToTabs: (StorytellerCategory) -> Unit,
    onAnalyticsEvent: () -> Unit,
    onFavourite: () -> Unit,
    onSave: () -> Unit,
    onMoreActions: () -> Unit,
    onSfxVolumeChange: (Float) -> Unit,
    onLikeClick: () -> Unit,
    onShareClick: () -> Unit,
    onPlayerEvent: (Long, Long) -> Unit,
    onActionClick: () -> Unit,
    onTopBarAction: () -> Unit,
    onOpenFollowingTab: () -> Unit,
    onPlaybackStarted: () -> Unit,
    onPlaybackPaused: () -> Unit,
    onAdStarted: () -> Unit,
    onAdCompleted: () -> Unit,
    onOverlayDismissed: () -> Unit,
    onToggleSfxMute: () -> Unit,
    onOverlayEvent: ((Boolean) -> Unit)?,
    onProgressBarInteraction: () -> Unit,
    showProgressBar: Boolean,
) {
    val isInspectionMode = LocalInspectionMode.current
    // Created once for this composition and replaced whole by ArrangeClip's callback. It starts
    // inactive with zero times, and its isActive value is passed back into ArrangeClip on each
    // recomposition.
    val overlayState = remember { mutableStateOf(OverlayState(false, 0L, 0L, null, false, false)) }
    val clip = state.clip
    // Falls back to false when the settings theme or any link in the behaviour chain is null, so
    // media is unrestricted by default.
    val restrictMedia = state.settingsTheme?.behavior?.player?.restrictMedia ?: false

    Box(Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
        // A null slot means no banner. The banner appears only when showWebView is true and the
        // clip is not an ad.
        val bottomBanner: (@Composable () -> Unit)? =
            if (showWebView && !clip.isAd) {
                { BottomBannerAd(bottomBannerAdState) }
            } else {
                null
            }
        // Gets a slot only when the clip carries an action. Otherwise null is passed so
        // ArrangeClip has no button to place.
        val actionButton: (@Composable () -> Unit)? =
            if (clip.action == null) {
                null
            } else {
                { ActionButton(state.clip, state.theme, onActionClick) }
            }

        // Arguments are positional: six content slots, then the overlay setter, then flags. For
        // the last flag, showWebView false with restrictMedia true gives false, and showWebView
        // false with restrictMedia false gives true.
        ArrangeClip(
            {
                ClipPlayer(
                    isInspectionMode,
                    state,
                    embeddedClipsState,
                    isPlaying,
                    isMuted,
                    playerController,
                    isSfxPlayerMuted,
                    onClipViewed,
                    overlayState,
                    onPlayerEvent,
                    onPlaybackStarted,
                    onPlaybackPaused,
                    onAdStarted,
                    onAdCompleted,
                    onToggleSfxMute,
                )
            },
            {
                ClipInfo(
                    state,
                    onNavigateToTabs,
                    onAnalyticsEvent,
                    onSave,
                    onLikeClick,
                    showProgressBar,
                    onProgressBarInteraction,
                    onShareClick,
                    onSfxVolumeChange,
                )
            },
            { ClipTopBar(state, onTopBarAction, onCloseClip, key) },
            actionButton,
            { ClipOverlay(state, overlayState, onOverlayDismissed, onOverlayEvent) },
            bottomBanner,
            { overlayState.value = it },
            clip.isAd,
            showProgressBar,
            embeddedClipsState != null,
            overlayState.value.isActive,
            // a shown bottom banner always disables fullscreen
            if (showWebView) false else !restrictMedia,
            null,
        )

        // ShowUnfollowDialog receives onFavourite and onSave. In ClipContent these unfollow the
        // category and dismiss the dialog.
        if (state.showUnfollowDialog) {
            ShowUnfollowDialog(onFavourite, onSave)
        }

        if (state.uiConfig.showHeaderText) {
            // Sits below the status bar with a top padding of 64dp plus any embedded inset. For
            // example, a topInset of 24 gives 88dp.
            ShowHeaderText(
                state.headerText,
                Modifier
                    .statusBarsPadding()
                    .padding(
                        start = 16.dp,
                        top = 64.dp + (embeddedClipsState?.topInset ?: 0).dp,
                        end = 16.dp,
                    )
                    .align(Alignment.TopStart),
            )
        }

        if (state.showFollowableCategoryLimitDialog) {
            // The lookup uses the category type, which may be null. The result is asserted
            // non-null, so this flag must only be set when the holder has a limit for that type.
            val followableCategoryLimitDialogStates =
                state.followableCategoriesLimitsHolder.findCategoryLimit(clip.category?.type)
            FollowableCategoryLimitDialog(followableCategoryLimitDialogStates!!, onMoreActions, onOpenFollowingTab)
        }
    }
}

/**
 * Reserves a fixed 50dp full-width strip whether or not an ad has loaded, so the layout does not
 * jump when the banner arrives.
 */
@Composable
fun BottomBannerAd(adState: BottomBannerAdState?) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Any state other than Loaded, including null, leaves the strip empty.
        if (adState is BottomBannerAdState.Loaded) {
            // AndroidView calls its factory only when the view is first created, so the banner
            // view from the first Loaded state is the one hosted.
            AndroidView(
                factory = { adState.banner },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Connects one clip to its own view model and to the parent's callbacks and tracker, then picks
 * the ad surface or the full clip layout.
 */
@Composable
fun ClipContent(
    clip: ClipModel,
    clipKey: ClipKey,
    isPlaying: Boolean,
    isMuted: Boolean,
    theme: UiTheme.Theme?,
    settingsTheme: SettingsTheme?,
    embeddedClipsState: StorytellerEmbeddedClipsState?,
    followableCategoriesLimitsHolder: FollowableCategoriesLimitsHolder,
    bottomBannerAdState: BottomBannerAdState?,
    extras: HashMap<String, Any>?,
    onCategoryNavigate: (StorytellerCategory) -> Unit,
    onClipViewed: (ClipModel) -> Unit,
    onOpenFollowableCategory: (StorytellerCategory) -> Unit,
    onAnalyticsEvent2: ((ClipModel) -> Unit)?,
    onFavourite: ((ClipModel) -> Unit)?,
    onSave: ((ClipModel) -> Unit)?,
    onMoreActions: (() -> Unit)?,
    position: Int,
    showWebView: Boolean,
    onFollowStateChanged: (() -> Unit)?,
    onOverlayEvent: ((Boolean) -> Unit)?,
    onClipDisposed: ((ClipModel) -> Unit)?,
    onProgress: ((Long, Long) -> Unit)?,
    tracker: ClipPlaybackTracker?,
) {
    // The component bundles this clip's data, themes, position and extras, and the view model
    // factory is built from it.
    val component: ClipComponent = rememberComponent {
        ClipComponent(clip, clipKey, theme, settingsTheme, onMoreActions, position, extras)
    }
    // Keying by clip id gives each clip its own view model instance in the current store owner,
    // while recomposing with the same id reuses the existing one.
    val viewModel: ClipPlayerViewModel =
        viewModel(
            key = clip.id,
            factory = ClipPlayerViewModelFactory(component),
        )
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Local sound-effects mute flag. It starts false, follows the view model's sfxMuted flow, and
    // is flipped directly by onToggleSfxMute.
    val isMutedState = remember { mutableStateOf(false) }
    // Held as Compose state so that the effects keyed on it restart on each lifecycle transition.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val context = LocalContext.current

    LaunchedEffect(viewModel) {
        viewModel.sfxMuted.collect { isMutedState.value = it }
    }
    // Sends the limits again whenever the holder instance changes.
    LaunchedEffect(viewModel, followableCategoriesLimitsHolder) {
        viewModel.updateFollowableCategoriesLimits(followableCategoriesLimitsHolder)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }
    // Restarts and reports again whenever isPlaying or isMuted changes.
    LaunchedEffect(viewModel, isPlaying, isMuted) {
        viewModel.onPlaybackChanged(isPlaying, isMuted)
    }
    LaunchedEffect(viewModel, lifecycleState, isPlaying) {
        viewModel.onLifecycleStateChanged(lifecycleState, isPlaying)
    }
    // Runs once per distinct event value. Setting the same event again does not run the handler a
    // second time.
    LaunchedEffect(state.event) {
        viewModel.handleEvent(context, embeddedClipsState, state.event)
    }
    LifecycleObserverEffect(viewModel) {
        viewModel.onAppLifecycleChanged(context)
    }
    // Releases the view model's player when this composable leaves composition or the view model
    // instance changes.
    DisposableEffect(viewModel) {
        onDispose { viewModel.release() }
    }
    // Notifies the caller when this clip id leaves composition or is replaced by another id.
    DisposableEffect(clip.id) {
        onDispose { onClipDisposed?.invoke(clip) }
    }
    // A clip counts as started only when it is playing and the lifecycle is at least RESUMED.
    // Playing while only STARTED records nothing until the lifecycle reaches RESUMED.
    LaunchedEffect(isPlaying, lifecycleState) {
        if (isPlaying && lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            tracker?.onClipStarted(clip)
        }
    }
    // Only non-native-ad clips that are not images register this pause hook, so image clips never
    // report a pause to the tracker.
    if (!clip.isNativeAd() && clip.mediaType != MediaType.IMAGE) {
        LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
            tracker?.onClipPaused(clip)
        }
    }

    // Native ads skip ClipLayout entirely. Their start and leave are reported through onInit and
    // detachAfterLeave.
    if (clip.isNativeAd()) {
        AdSurface(
            state,
            isPlaying,
            onInit = { onClipViewed(clip) },
            detachAfterLeave = { tracker?.onAdDetached(clip) },
        )
    } else {
        // reads the view model's latest state directly, not the lifecycle-collected one
        val currentState = viewModel.uiState.value
        // Worked case for the flags below: an ad clip with an adUnitId and a null showProgressBar
        // gives false through orFalse, which hides the bar. A non-ad clip always gives true here.
        val currentClip = currentState.clip
        val ad = currentClip.ad
        val adSource = ad?.source
        val isImageAd = adSource is NativeAdSource && currentClip.mediaType == MediaType.IMAGE
        // Only ad clips that have an adUnitId take their progress bar setting from the ad. All
        // other clips pass this check.
        val showAdProgressBar =
            if (currentClip.isAd && ad?.adUnitId != null) ad?.showProgressBar.orFalse() else true
        // The bar needs all four: the theme enables it, the clip is a video, the clip is not a
        // native image ad, and the ad check above passes.
        val showProgressBar = currentState.settingsTheme?.isProgressBarEnabled().orFalse() &&
            currentState.clip.mediaType == MediaType.VIDEO && !isImageAd && showAdProgressBar

        // Arguments are a mix of named and positional, so each unnamed one maps to ClipLayout's
        // parameter at that position. For example, onCategoryNavigate becomes onCloseClip and
        // onOpenFollowableCategory becomes onNavigateToTabs.
        ClipLayout(
            state = state,
            key = clipKey,
            isPlaying,
            isMuted,
            playerController = viewModel.player,
            bottomBannerAdState,
            showWebView = showWebView,
            embeddedClipsState,
            isMutedState.value,
            onCategoryNavigate,
            onClipViewed = { onClipViewed(clip) },
            onOpenFollowableCategory,
            onAnalyticsEvent = {
                viewModel.onFollowCategory()
                onFollowStateChanged?.invoke()
            },
            onFavourite = {
                viewModel.onUnfollowCategory()
                onFollowStateChanged?.invoke()
            },
            onSave = { viewModel.dismissUnfollowDialog() },
            onMoreActions = { viewModel.dismissFollowableCategoryLimitDialog() },
            onSfxVolumeChange = {
                viewModel.onSfxVolumeChange(it)
            },
            onLikeClick = { viewModel.onLikeClick() },
            onShareClick = { viewModel.onShareClick() },
            onPlayerEvent = { playbackPosition, duration ->
                viewModel.onProgress(playbackPosition, duration)
                onProgress?.invoke(playbackPosition, duration)
            },
            onActionClick = { onAnalyticsEvent2?.invoke(clip) },
            onTopBarAction = { onFavourite?.invoke(clip) },
            onOpenFollowingTab = {
                viewModel.dismissFollowableCategoryLimitDialog()
                onSave?.invoke(clip)
            },
            onPlaybackStarted = { viewModel.onPlaybackStarted(tracker) },
            onPlaybackPaused = { viewModel.onPlaybackPaused() },
            onAdStarted = {
                viewModel.onAdStarted()
                tracker?.onAdStarted(clip)
            },
            onAdCompleted = {
                viewModel.onAdCompleted()
                tracker?.onAdCompleted(clip)
            },
            onOverlayDismissed = { viewModel.onOverlayDismissed() },
            onToggleSfxMute = { isMutedState.value = !isMutedState.value },
            onOverlayEvent = onOverlayEvent,
            onProgressBarInteraction = { viewModel.onProgressBarInteraction() },
            showProgressBar = showProgressBar,
        )
    }
}

/**
 * Hosts a native ad embed and drives its resume, pause and destroy from the play flag and the
 * lifecycle.
 */
@Composable
fun AdSurface(
    state: ClipState,
    playAfterLoad: Boolean,
    onInit: () -> Unit,
    detachAfterLeave: () -> Unit,
) {
    // With no ad on the clip nothing is drawn and no effects are registered.
    val adEmbed = state.clip.ad ?: return
    val context = LocalContext.current
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

    // Also runs on first composition. An ad that is not yet playing is therefore paused, and
    // detachAfterLeave is called right away.
    LaunchedEffect(playAfterLoad, lifecycleState) {
        if (playAfterLoad && lifecycleState.isAtLeast(Lifecycle.State.RESUMED)) {
            adEmbed.resume()
            onInit()
        } else {
            adEmbed.pause()
            detachAfterLeave()
        }
    }
    // Pausing the host also pauses and detaches the ad, even while the play flag is still true.
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        adEmbed.pause()
        detachAfterLeave()
    }
    // Keyed on Unit, so the embed is destroyed only once, when this surface leaves composition.
    DisposableEffect(Unit) {
        onDispose { adEmbed.destroy() }
    }
    Surface(modifier = Modifier.fillMaxSize()) {
        AdViewComposable(adEmbed, context)
    }
}

/**
 * Draws a single line that is cut off with an ellipsis, in the theme's primary white at 85 percent
 * alpha and the theme's regular font weight.
 */
@Composable
fun ThemedText(title: String, theme: UiTheme.Theme) {
    Text(
        text = title,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(
            color = Color(theme.colors.white.primary).copy(0.85f),
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = loadFontFamily(
                theme.font,
                ThemeBuilder.StorytellerResource.StorytellerFont.StorytellerFontWeight.REGULAR,
            ),
            textAlign = TextAlign.Start,
            lineHeight = 20.sp,
        ),
    )
}
