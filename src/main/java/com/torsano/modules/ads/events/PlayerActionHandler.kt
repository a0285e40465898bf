/*
 * Maps actions from the hosting player onto the ad's video and its controls. Every action except a
 * mute change is stored in the shared reference. A VideoLifecycleHandler given the same reference
 * reads it to decide whether an ended video loops. Playback goes through the presenter's playAd
 * and pauseAd calls, while the call-to-action, its placeholder and the play button are shown or
 * hidden.
 */
package com.torsano.modules.ads.events

import android.view.View
import com.google.android.gms.ads.VideoController
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.ads.ports.AdContext
import com.torsano.modules.ads.binding.AdView2
import com.torsano.modules.ads.logging.AdLogger
import kotlin.jvm.internal.Ref

internal class PlayerActionHandler(
    private val lastActionRef: Ref.ObjectRef<Any?>,
    private val controller: NativeAdPresenter,
    private val adView: AdView2,
    private val videoController: VideoController?,
    private val clipId: String,
    private val adContext: AdContext
) : (StorytellerPlayerAction) -> Unit {

    override fun invoke(action: StorytellerPlayerAction) {
        // Mute changes are not recorded, so toggling mute during playback leaves Play as the last
        // action.
        val nonMuteAction = action !is StorytellerPlayerAction.MuteStateChanged
        if (nonMuteAction) {
            lastActionRef.element = action
        }

        val nativeAdView = adView.nativeAdView
        val actionButtonPlaceholder = adView.storytellerAdFragmentActionButtonPlaceholder
        val actionButton = adView.storytellerAdFragmentActionButton
        val playButton = adView.storytellerClipFragmentPlayBtn

        when (action) {

            StorytellerPlayerAction.Play -> {
                // A visible play button, as set when Changed names another clip, makes Play and
                // Pause do nothing until the button is hidden again.
                if (playButton.visibility != View.VISIBLE) {
                    controller.playAd(adView, videoController, adContext)
                    actionButton.visibility = View.VISIBLE
                    actionButtonPlaceholder.visibility = View.GONE
                }
            }

            is StorytellerPlayerAction.Pause -> {
                if (playButton.visibility != View.VISIBLE) {
                    controller.pauseAd(videoController)
                }
            }

            is StorytellerPlayerAction.Restart -> {
                // Restart always resumes; it clears the play button and shows the CTA even if an
                // earlier Changed had hidden playback behind the play button.
                nativeAdView.callToActionView?.visibility = View.VISIBLE
                actionButton.visibility = View.VISIBLE
                actionButtonPlaceholder.visibility = View.GONE
                playButton.visibility = View.GONE
                adView.container.requestLayout()
                controller.playAd(adView, videoController, adContext)
                AdLogger.log("Showing CTA")
            }

            is StorytellerPlayerAction.Finished -> {
                // Finished swaps the CTA for its placeholder and pauses the video, keeping the
                // play button hidden.
                nativeAdView.callToActionView?.visibility = View.GONE
                actionButton.visibility = View.GONE
                actionButtonPlaceholder.visibility = View.VISIBLE
                AdLogger.log("Hiding CTA")
                playButton.visibility = View.GONE
                controller.pauseAd(videoController)
            }

            is StorytellerPlayerAction.Changed -> {
                // Changed compares the now-current clip id with this ad's clip: a different id
                // pauses the ad and shows the play button, and the same id resumes it and hides
                // the button.
                if (action.id != clipId) {
                    controller.pauseAd(videoController)
                    playButton.visibility = View.VISIBLE
                } else {
                    controller.playAd(adView, videoController, adContext)
                    playButton.visibility = View.GONE
                }
            }

            StorytellerPlayerAction.Destroyed,
            StorytellerPlayerAction.IDLE -> {
                // intentionally left blank
            }

            StorytellerPlayerAction.Transition -> {
                controller.pauseAd(videoController)
            }

            is StorytellerPlayerAction.MuteStateChanged -> {
                // Here the presenter's paused field takes the mute flag, and the video controller
                // is muted directly when one exists.
                controller.paused = action.isMuted
                videoController?.mute(action.isMuted)
                NativeAdPresenter.setSoundIconState(adView, action.isMuted)
            }

            is StorytellerPlayerAction.MuteButtonEnabled -> {}
            // HideCTA also hides the placeholder, whereas Finished shows it.
            StorytellerPlayerAction.HideCTA -> {
                nativeAdView.callToActionView?.visibility = View.GONE
                actionButton.visibility = View.GONE
                actionButtonPlaceholder.visibility = View.GONE
            }

        }
    }
}
