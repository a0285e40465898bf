/*
 * Reacts to a requested play state by driving the local player manager, the cast client and the
 * view model's mutable state. A single suspend function switches on playingState, and each branch
 * starts, resumes, pauses or stops playback, choosing its behavior by card type and by whether the
 * change came from the user. Outcomes go back through the passed lambdas and the optional
 * callbacks, so callers learn whether a resume retried, fell back, failed or found no asset.
 */
package com.bradara.android.videoplayer.ui.compose

import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.VideoPlayerCallbacks
import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.android.videoplayer.chromecast.getRemoteMediaClient
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.model.VideoState
import com.bradara.android.videoplayer.resolveUrl
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState

/**
 * READY_TO_PLAY, PAUSED, PLAYING_REMOTELY and remote PLAYING act regardless of isUserAction; local
 * PLAYING and STOPPED act only on user actions.
 */
internal suspend fun videoPlayerEffect(
    playerState: VideoPlayerState,
    viewModel: VideoPlayerViewModel,
    isUserAction: Boolean,
    asset: VideoAsset,
    cardType: VideoCardType,
    onDrawCardShown: () -> Unit,
    playerManager: VideoPlayerManager,
    autoPlay: Boolean,
    resumeOnError: Boolean,
    onRetry: () -> Unit,
    onFallback: () -> Unit,
    onError: () -> Unit,
    isMuted: Boolean,
    callbacks: VideoPlayerCallbacks?,
    onNoAsset: () -> Unit,
    onStopped: () -> Unit,
) {
    when (playerState.playingState) {
        VideoPlayState.READY_TO_PLAY -> {
            // READY_TO_PLAY first records STOPPED through the view model, then resets the state to
            // buffering at zero progress.
            viewModel.updatePlayState(VideoPlayState.STOPPED, true)
            // The state is read after updatePlayState, so the copy below starts from whatever that
            // call left in mutablePlayerState.
            val currentState = viewModel.mutablePlayerState.value
            val isFinal = currentState.playingState.isStopped()
            if (isFinal) {
                viewModel.cancelHideControlsJob()
            }
            viewModel.mutablePlayerState.value = currentState.copy(
                videoState = VideoState.Buffering(false),
                currentProgress = 0L,
            )
        }

        VideoPlayState.PLAYING -> {
            // A remote session is resumed on the cast client; a null client is skipped.
            if (playerState.isRemote()) {
                val mClient = getRemoteMediaClient(viewModel.application)
                mClient?.play()
            } else if (isUserAction) {
                val assetUrl = asset.url
                if (assetUrl != null) {
                    when (cardType) {
                        VideoCardType.DRAW_DETAILS_HEADER,
                        VideoCardType.POLLS,
                        VideoCardType.MATCH_DETAILS_HEADER,
                        VideoCardType.MINIPLAYER,
                        VideoCardType.HEADER_WITH_VIDEO_CONTENT,
                        VideoCardType.PLAYLIST -> {
                            // Resume the loaded player when it already holds the same content
                            val isSameContent =
                                asset.resolveUrl() == playerManager.currentAsset?.resolveUrl()

                            // Resuming needs a resolvable URL equal to the loaded asset's URL, a
                            // pending shouldResume flag and resumeOnError; with the same URL but
                            // shouldResume false, control falls through to a fresh playAsset.
                            if ((asset.resolveUrl() != null) && isSameContent && playerState.shouldResume && resumeOnError) {
                                // A retry runs only when the underlying player holds no error;
                                // otherwise onError fires and shouldResume stays set.
                                if (playerManager.exoVideoPlayer?.player?.playerError == null) {
                                    val playSucceeded = playerManager.tryRetry(playerState.shouldTrackVideoEvent)
                                    // shouldResume is cleared after one retry attempt, whether or
                                    // not it succeeded, so the next PLAYING state does not retry
                                    // again.
                                    viewModel.mutablePlayerState.value =
                                        viewModel.mutablePlayerState.value.copy(
                                            shouldResume = false,
                                        )

                                    if (playSucceeded) {
                                        onRetry()
                                    } else {
                                        onFallback()
                                    }
                                } else {
                                    onError()
                                }
                            } else {
                                // onDrawCardShown fires only when isDrawCard returns false for
                                // this card type.
                                if (!cardType.isDrawCard()) {
                                    onDrawCardShown()
                                }

                                // In every listed card group the loaded video is stopped before
                                // playAsset loads the new one; the header, mini player and
                                // playlist group also tells the manager whether this is the mini
                                // player.
                                when (cardType) {
                                    VideoCardType.DRAW_DETAILS_HEADER,
                                    VideoCardType.POLLS,
                                        -> {
                                        // Draw screen and polls, stop existing player
                                        playerManager.exoVideoPlayer?.player
                                            ?.stop() // Stop currently loaded video
                                    }

                                    VideoCardType.MATCH_DETAILS_HEADER,
                                    VideoCardType.MINIPLAYER,
                                    VideoCardType.HEADER_WITH_VIDEO_CONTENT,
                                    VideoCardType.PLAYLIST,
                                        -> {
                                        val isMiniPlayerScreen = cardType == VideoCardType.MINIPLAYER
                                        playerManager.updateMiniPlayer(isMiniPlayerScreen)
                                        playerManager.exoVideoPlayer?.player
                                            ?.stop() // Stop currently loaded video
                                    }

                                    else -> Unit
                                }

                                // These cards pass false as the third playAsset argument and honor
                                // isMuted.
                                playerManager.playAsset(asset, cardType, false, autoPlay, isMuted)
                            }
                        }

                        VideoCardType.HERO, VideoCardType.HOMEFEED_CARD -> {
                            onDrawCardShown()
                            playerManager.exoVideoPlayer?.player?.stop()
                            // Hero and home feed cards pass true as the third argument and always
                            // start muted, ignoring isMuted.
                            playerManager.playAsset(asset, cardType, true, autoPlay, true)
                        }
                    }

                } else {
                    // A null asset URL skips playback entirely and reports through onNoAsset.
                    onNoAsset()
                }
            }
        }

        VideoPlayState.PLAYING_REMOTELY -> {
            // When playback moves to a remote device, the local copy is paused without event
            // tracking and the callbacks are reset.
            playerManager.pause(asset.resolveUrl(), false)
            callbacks?.onVideoReset()
        }

        VideoPlayState.PAUSED -> {
            playerManager.pause(asset.resolveUrl(), playerState.shouldTrackVideoEvent)
            callbacks?.onVideoReset()
            // The cast client is paused only if it reports that it is playing.
            if (playerState.isRemote()) {
                val mClient = getRemoteMediaClient(viewModel.application)
                if (mClient?.isPlaying() == true) {
                    mClient.pause()
                }
            }
        }

        VideoPlayState.STOPPED -> {
            if (isUserAction) {
                // The draw details header ignores user stops; other cards update the mini player
                // flag and stop the player only when it is not playing this asset.
                when (cardType) {
                    VideoCardType.DRAW_DETAILS_HEADER -> {
                        // No action needed for draw details header
                    }

                    else -> {
                        val isMiniPlayerScreen = cardType == VideoCardType.MINIPLAYER
                        if (playerManager.isPlayingAsset(asset)) {
                            playerManager.updateMiniPlayer(isMiniPlayerScreen)
                        } else {
                            playerManager.updateMiniPlayer(isMiniPlayerScreen)
                            playerManager.exoVideoPlayer?.player?.stop()
                        }
                    }
                }
                // The stop callbacks fire for every user-initiated stop, including on the draw
                // details header.
                callbacks?.onStopped()
                onStopped()
            }
        }
    }
}
