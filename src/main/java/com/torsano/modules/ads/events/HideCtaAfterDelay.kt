/*
 * Waits 50 ms, then passes the binding and the nullable video controller to the presenter's
 * hideCta; it must run inside a coroutine.
 */
package com.torsano.modules.ads.events

import com.torsano.modules.ads.databinding.StoryNativeAdBinding
import com.google.android.gms.ads.VideoController

import kotlinx.coroutines.delay

class HideCtaAfterDelay(
    private val presenter: NativeAdPresenter,
    private val binding: StoryNativeAdBinding,
    private val videoController: VideoController?
) {
    suspend fun run() {
        delay(50)
        presenter.hideCta(binding, videoController)
    }
}
