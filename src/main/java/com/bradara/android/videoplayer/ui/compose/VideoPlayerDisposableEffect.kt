/*
 * Two callable effects with the shape (DisposableEffectScope) -> DisposableEffectResult pair the
 * registration of a listener with its removal. Each invoke builds a fresh listener from the values
 * captured at construction and registers it. It then returns a result object holding that same
 * listener instance, so the registration made by a call is the one its result can undo. The scope
 * argument is never read.
 */
package com.bradara.android.videoplayer.ui.compose

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.core.utils.connectivity.ConnectionState

/**
 * Disposable effect that registers a [VideoPlayerStatusCallback] on the [VideoPlayerManager]
 * and hands it to [DisposeStatusCallback] for disposal.
 */
class VideoPlayerDisposableEffect(
    private val context: Context,
    private val fullscreenState: MutableState<Boolean>,
    private val isFullscreen: MutableState<Boolean>,
    private val playerStateHolder: MutableState<VideoPlayerState>,
    private val asset: VideoAsset,
    private val cardType: VideoCardType,
    private val playerManager: VideoPlayerManager,
    private val viewModel: VideoPlayerViewModel,
    private val allowAutoPlay: Boolean,
    private val keepPlaying: Boolean,
    ) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // Every constructor value is forwarded unchanged, and a new callback is made per invoke,
        // so repeated calls register separate instances.
        val playerStatusCallback = VideoPlayerStatusCallback(
            context,
            fullscreenState,
            isFullscreen,
            playerStateHolder,
            asset,
            cardType,
            playerManager,
            viewModel,
            allowAutoPlay,
            keepPlaying,
        )
        playerManager.addStatusCallback(playerStatusCallback)
        // DisposeStatusCallback receives the manager and the exact instance registered above.
        return DisposeStatusCallback(playerManager, playerStatusCallback)
    }
}

/**
 * Disposable effect that adds a [VideoPlayerLifecycleObserver] to the owner's lifecycle
 * and hands it to [DisposeLifecycleObserver] for disposal.
 */
class VideoPlayerLifecycleEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val cardType: VideoCardType,
    private val isAutoPlay: Boolean,
    private val viewModel: VideoPlayerViewModel,
    private val isVisible: Boolean,
    private val playerState: MutableState<VideoPlayerState>,
    private val playerManager: VideoPlayerManager,
    private val onOrientationChanged: (Any) -> Unit,
    private val asset: VideoAsset,
    private val connectionState: MutableState<ConnectionState>,
    ) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        // isVisible and isAutoPlay are plain Booleans, so the observer keeps the values captured
        // when this effect was built and does not see later changes.
        val lifecycleObserver = VideoPlayerLifecycleObserver(
            cardType,
            isAutoPlay,
            viewModel,
            isVisible,
            playerState,
            playerManager,
            onOrientationChanged,
            asset,
            connectionState,
        )
        // A lifecycle registry replays the events up to the owner's current state to a newly added
        // observer, so if the owner is already resumed, ON_RESUME reaches this observer right
        // away.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        return DisposeLifecycleObserver(isVisible, playerState, viewModel, lifecycleOwner, lifecycleObserver)
    }
}
