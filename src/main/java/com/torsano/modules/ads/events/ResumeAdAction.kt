package com.torsano.modules.ads.events

import com.google.android.gms.ads.VideoController
import com.torsano.modules.ads.logging.AdLogger
import kotlinx.coroutines.delay

/**
 * The presenter's delayed resume (its resumeJob, as in NativeAdPresenter.playAd): after 500 ms the
 * video plays again, muted as the presenter's paused flag says. Cancelling the job during the
 * delay skips it.
 */
internal class ResumeAdAction(
    private val videoController: VideoController?,
    private val presenter: NativeAdPresenter,
) {
    suspend fun run() {
        delay(500)
        AdLogger.log("Resuming ad")
        videoController?.play()
        videoController?.mute(presenter.paused)
    }
}
