/*
 * Turns video lifecycle callbacks into ad events on the manager's scope, with behavior that
 * depends on customControls. With custom controls off, end, pause and play become EmitNativeAdEnd,
 * NativeAdPaused and NativeAdResumed. With custom controls on, an ended video is resumed through
 * ResumeAdAction instead. A play with no lastMessage is paused in both cases.
 */
package com.torsano.modules.ads.events

import com.google.android.gms.ads.VideoController
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.modules.ads.logging.AdLogger
import kotlinx.coroutines.launch

internal class VideoLifecycleListener(
    private val customControls: Boolean,
    private val manager: NativeAdPresenter,
    private val videoController: VideoController
) : VideoController.VideoLifecycleCallbacks() {
    override fun onVideoEnd() {
        manager.scope.apply {
            AdLogger.logger.log("Video ended, restarting video")
            if (!customControls) {
                AdLogger.logger.log("Custom controls disabled, resetting progress bar")
                launch {
                    EmitNativeAdEnd(manager).emit()
                }
            } else {
                launch {
                    ResumeAdAction(videoController, manager).run()
                }.also {
                    // This resumeJob is the same one the Play branch of PlayerActionHandler2 sets,
                    // so a resume from either source cancels the other's pending job.
                    manager.resumeJob?.cancel()
                    manager.resumeJob = it
                }
            }
        }
    }

    override fun onVideoPause() {
        AdLogger.logger.log("Video paused")
        if (!customControls) {
            AdLogger.logger.log("Custom controls disabled, pausing progress bar")
            manager.scope.launch {
                manager.events.emit(StorytellerGamAdAction.NativeAdPaused)
            }
        }
    }

    override fun onVideoPlay() {
        super.onVideoPlay()
        // The pause happens whatever customControls is, and no resume event is emitted then.
        // Restart sets lastMessage and a matching Finished clears it.
        if (manager.lastMessage == null) {
            // No ad page is active
            videoController.pause()
        } else {
            if (!customControls) {
                AdLogger.logger.log("Custom controls disabled, resuming progress bar")
                manager.scope.launch {
                    manager.events.emit(StorytellerGamAdAction.NativeAdResumed)
                }
            }
        }
    }
}
