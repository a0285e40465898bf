/*
 * Reacts to the ad video's lifecycle. When the video ends, it replays and reports a loop only if
 * the last recorded player action is Play or IDLE. On play, it hides the play button and applies
 * the presenter's paused value as the mute state.
 */
package com.torsano.modules.ads.events

import android.view.View
import com.google.android.gms.ads.VideoController
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.ads.ports.AdContext
import com.torsano.modules.ads.binding.AdView2
import com.torsano.modules.ads.logging.AdLogger
import kotlin.jvm.internal.Ref

internal class VideoLifecycleHandler(
    private val lastAction: Ref.ObjectRef<Any?>,
    private val controller: NativeAdPresenter,
    private val adView: AdView2,
    private val videoController: VideoController,
    private val adContext: AdContext
) : VideoController.VideoLifecycleCallbacks() {

    override fun onVideoEnd() {
        // Any other value, such as Pause, Finished or nothing recorded yet, leaves the video
        // stopped at its end.
        val shouldLoop = lastAction.element is StorytellerPlayerAction.Play
            || lastAction.element is StorytellerPlayerAction.IDLE

        if (shouldLoop) {
            AdLogger.log("Video ended, restarting")
            controller.playAd(adView, videoController, adContext)
            // tryEmit is used because this callback cannot suspend, and its Boolean result is
            // ignored.
            controller.events.tryEmit(StorytellerGamAdAction.NativeAdVideoLooped)
        } else {
            AdLogger.log("Video ended, not restarting because it's not playing")
        }
    }

    override fun onVideoPause() {
        AdLogger.log("Video paused")
    }

    override fun onVideoPlay() {
        AdLogger.log("Video played")
        adView.storytellerClipFragmentPlayBtn.visibility = View.GONE
        // Mute is applied on every play, so a looped or resumed video keeps the presenter's paused
        // value as its mute state.
        videoController.mute(controller.paused)
    }
}
