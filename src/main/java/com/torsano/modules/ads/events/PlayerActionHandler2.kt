/*
 * Maps each player action for a story ad page onto the ad's views, its video controller and the
 * owner's shared state. Pause and Play start coroutines on the owner's scope and store them in
 * durationJob and resumeJob, cancelling the previous job so only the newest one is tracked.
 * Restart records the story id in lastMessage, and Finished clears it only for the same id.
 * VideoLifecycleListener reads lastMessage to decide whether playback may continue.
 */
package com.torsano.modules.ads.events

import com.torsano.modules.ads.databinding.StoryNativeAdBinding
import android.view.View
import com.google.android.gms.ads.VideoController
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.modules.ads.logging.AdLogger
import kotlinx.coroutines.launch

internal class PlayerActionHandler2(
    private val owner: NativeAdPresenter,
    private val binding: StoryNativeAdBinding,
    private val videoController: VideoController?,
    private val gestureHandler: OverlayTouchListener,
    private val tapHandler: LeftEdgeTouchListener,
) :
    (StorytellerPlayerAction) -> Unit {
    override fun invoke(action: StorytellerPlayerAction) {
        with(owner) {
            val mediaView = binding.mediaView
            val headerView = binding.headerView
            val overlayView = binding.overlay
            val nativeAdView = binding.adView

            // A zero height is only logged and handling goes on; Restart logs the height again and
            // requests a layout.
            if (mediaView.height == 0) {
                AdLogger.logger.log("Media view height is 0")
            }

            when (action) {
                is StorytellerPlayerAction.Pause -> {
                    // pauseAd runs on every Pause, whether it is held or not, before the CTA is
                    // shown or its hide is scheduled.
                    pauseAd(videoController)
                    // A pause that the pager does not hold (isPaused false: the page was left) schedules a
                    // delayed CTA hide; a held pause shows the CTA.
                    // Replacing durationJob means only the latest delay can fire.
                    if (!action.isPaused) {
                        scope.launch {
                            HideCtaAfterDelay(owner, binding, videoController).run()
                        }.also {
                            durationJob?.cancel()
                            durationJob = it
                        }
                    } else {
                        // Show CTA, Cancel auto-hide job
                        durationJob?.cancel()
                        durationJob = null
                        AdLogger.logger.log("Showing CTA")
                        nativeAdView.callToActionView?.visibility = View.VISIBLE
                        overlayView.visibility = View.VISIBLE
                        headerView.visibility = View.GONE

                        NativeAdPresenter.setHeaderVisibility(binding, true)
                        NativeAdPresenter.setAdViewVisibility(binding, true)
                        // tapHandler goes to setOverlayTouchListeners and gestureHandler to
                        // setTouchListeners, and Play repeats the same pairing.
                        NativeAdPresenter.setOverlayTouchListeners(binding, tapHandler)
                        NativeAdPresenter.setTouchListeners(binding, gestureHandler)
                    }
                }

                // Play shows the CTA at once and resumes the video in a coroutine. Unlike a held
                // Pause, it leaves durationJob as it is, so a hide that is already scheduled can
                // still run.
                StorytellerPlayerAction.Play -> {
                    // Show CTA and replace the resume job
                    AdLogger.logger.log("Showing CTA")
                    nativeAdView.callToActionView?.visibility = View.VISIBLE
                    overlayView.visibility = View.VISIBLE
                    headerView.visibility = View.GONE
                    scope.launch {
                        ResumeAdAction(videoController, owner).run()
                    }.also {
                        resumeJob?.cancel()
                        resumeJob = it
                    }
                    NativeAdPresenter.setHeaderVisibility(binding, true)
                    NativeAdPresenter.setAdViewVisibility(binding, true)
                    NativeAdPresenter.setOverlayTouchListeners(binding, tapHandler)
                    NativeAdPresenter.setTouchListeners(binding, gestureHandler)
                }

                // Transition only makes the header visible and leaves the media and CTA views as
                // they are.
                StorytellerPlayerAction.Transition -> {
                    NativeAdPresenter.setHeaderVisibility(binding, true)
                }

                is StorytellerPlayerAction.Finished -> {
                    AdLogger.logger.log("Ad finished (storyId=${action.storyId})")
                    // The id check keeps a Finished for an older story from clearing a later
                    // Restart. For example, Restart(B) followed by Finished(A) leaves lastMessage
                    // at B.
                    if (lastMessage == action.storyId) {
                        lastMessage = null
                    }
                    hideCta(binding, videoController)
                }

                is StorytellerPlayerAction.Restart -> {
                    AdLogger.logger.log("Ad restarted (storyId=${action.storyId}), media view height: ${mediaView.height}")
                    // A non-null lastMessage lets VideoLifecycleListener.onVideoPlay keep playing
                    // instead of pausing.
                    lastMessage = action.storyId
                    mediaView.requestLayout()
                    AdLogger.logger.log("Showing CTA")
                    nativeAdView.callToActionView?.visibility = View.VISIBLE
                    overlayView.visibility = View.VISIBLE
                    headerView.visibility = View.GONE
                    NativeAdPresenter.setAdViewVisibility(binding, true)
                }

                StorytellerPlayerAction.Destroyed -> {
                    // Removing the callbacks stops VideoLifecycleListener events from this
                    // controller.
                    videoController?.setVideoLifecycleCallbacks(null)
                }

                is StorytellerPlayerAction.MuteStateChanged -> {
                    // paused follows the mute flag, not playback, and it is updated even when the
                    // controller is null.
                    paused = action.isMuted
                    videoController?.mute(action.isMuted)
                }

                is StorytellerPlayerAction.MuteButtonEnabled -> {
                    binding.muteButton.visibility =
                        if (action.isVisible) View.VISIBLE else View.GONE
                }

                is StorytellerPlayerAction.Changed, StorytellerPlayerAction.IDLE -> Unit

                // Hides the views directly, without calling hideCta or touching durationJob or
                // resumeJob.
                StorytellerPlayerAction.HideCTA -> {
                    nativeAdView.callToActionView?.visibility = View.GONE
                    overlayView.visibility = View.GONE
                    headerView.visibility = View.GONE
                }
            }
        }
    }
}
