/*
 * Toggles fullscreen for a player card. It flips isFullScreen in the view model's shared state and
 * copies the new flag onto the player manager. It then sends a tracking event for the direction of
 * the change and reschedules control hiding. Last, it picks a layout step and tells the caller
 * through three callbacks. The callbacks, layoutStep and state belong to the caller; this class
 * only writes layoutStep and calls the callbacks. The manager flag is read from the flow after the
 * write, so the shared state must be updated first.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.VideoCardType
import com.bradara.android.videoplayer.model.VideoPlayerState
import com.bradara.android.videoplayer.viewmodel.VideoPlayerViewModel

internal class FullscreenToggleAction(
    private val viewModel: VideoPlayerViewModel,
    private val asset: VideoAsset,
    private val layoutStep: MutableIntState,
    private val state: MutableState<VideoPlayerState>,
    private val onPlayingChanged: (Boolean) -> Unit,
    private val onControlsChanged: (Boolean) -> Unit,
    private val onOverlayChanged: (Boolean) -> Unit,
    private val cardType: VideoCardType,
) : () -> Unit {

    override fun invoke() {
        val flow = viewModel.mutablePlayerState
        // This is captured before the update, so currentState.isFullScreen holds the old mode:
        // true here means the toggle is leaving fullscreen.
        val currentState = flow.value

        // Controls are forced visible on every toggle, and playerStatus is refreshed from the
        // manager in the same copy.
        flow.value = currentState.copy(
            isFullScreen = !currentState.isFullScreen,
            controlsVisible = true,
            playerStatus = viewModel.playerManager.playerStatus(),
        )
        viewModel.playerManager.isFullscreen = flow.value.isFullScreen

        // The old mode was fullscreen, so the exit event is tracked; the else branch tracks the
        // entry event. Both skip tracking when no tracker is set, an ad is playing, there is no
        // current asset, or the asset has that event disabled.
        if (currentState.isFullScreen) {
            with(viewModel.playerManager) {
                if (trackerHelper != null && !isAdPlaying()) {
                    val videoAsset = currentAsset
                    if (videoAsset != null &&
                        trackerHelper!!.isEventEnabled(videoAsset, VideoAsset.TrackingEvents.FULL_SCREEN_OFF)
                    ) {
                        // Duration falls back to 0 when there is no player.
                        trackerHelper!!.trackEvent(
                            "video_fullscreen_off",
                            videoId,
                            videoAsset,
                            exoVideoPlayer?.duration ?: 0L,
                            null,
                            false,
                            false,
                            isLive()
                        )
                    }
                }
            }
        } else {

            with(viewModel.playerManager) {
                if (trackerHelper != null && !isAdPlaying()) {
                    val videoAsset = currentAsset
                    if (videoAsset != null &&
                        trackerHelper!!.isEventEnabled(videoAsset, VideoAsset.TrackingEvents.FULL_SCREEN_ON)
                    ) {
                        // Same call as the exit event except for the event name and the boolean
                        // just before isLive.
                        trackerHelper!!.trackEvent(
                            "video_fullscreen_on",
                            videoId,
                            videoAsset,
                            exoVideoPlayer?.duration ?: 0L,
                            null,
                            false,
                            true,
                            isLive()
                        )
                    }
                }
            }
        }

        viewModel.scheduleHideControls()

        // Layout step depends on the ordinal of the asset's video format
        when (asset.format.ordinal) {
            // Ordinal 2 always gets step 4; only the callbacks differ by mode.
            2 -> {
                layoutStep.intValue = 4
                if (state.value.isFullScreen) {
                    onPlayingChanged(false)
                    onControlsChanged(true)
                } else {
                    onPlayingChanged(true)
                    onOverlayChanged(true)
                }
            }

            0 -> {
                if (state.value.isFullScreen) {
                    onPlayingChanged(false)
                    onControlsChanged(false)
                    // Example: ordinal 0 in fullscreen with cardType PLAYLIST gives step 3, HERO
                    // gives 4 and HOMEFEED_CARD gives 0.
                    val step = when (cardType) {
                        VideoCardType.HERO -> 4
                        VideoCardType.HOMEFEED_CARD,
                        VideoCardType.POLLS,
                        VideoCardType.HEADER_WITH_VIDEO_CONTENT,
                            -> 0
                        VideoCardType.PLAYLIST,
                        VideoCardType.MINIPLAYER,
                        VideoCardType.MATCH_DETAILS_HEADER,
                        VideoCardType.DRAW_DETAILS_HEADER,
                            -> 3
                    }

                    layoutStep.intValue = step
                } else {
                    onPlayingChanged(true)
                    onOverlayChanged(false)

                    // Outside fullscreen, both ordinals 0 and 1 use step 3 whatever the card type.
                    layoutStep.intValue = 3
                }
            }

            1 -> {
                if (state.value.isFullScreen) {
                    onPlayingChanged(false)
                    onControlsChanged(false)
                    // Differs from ordinal 0 only for POLLS (3 instead of 0) and
                    // HEADER_WITH_VIDEO_CONTENT (4 instead of 0).
                    val step = when (cardType) {
                        VideoCardType.HERO -> 4
                        VideoCardType.HOMEFEED_CARD -> 0
                        VideoCardType.POLLS,
                        VideoCardType.PLAYLIST,
                        VideoCardType.MINIPLAYER,
                        VideoCardType.MATCH_DETAILS_HEADER,
                        VideoCardType.DRAW_DETAILS_HEADER,
                            -> 3
                        VideoCardType.HEADER_WITH_VIDEO_CONTENT,
                            -> 4
                    }

                    layoutStep.intValue = step
                } else {
                    onPlayingChanged(true)
                    onOverlayChanged(false)

                    layoutStep.intValue = 3
                }
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
