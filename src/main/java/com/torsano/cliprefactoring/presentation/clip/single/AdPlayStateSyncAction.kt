/*
 * Keeps a native ad's player in step with the host's playback intent. It plays only when autoplay
 * is requested and the observed lifecycle is resumed; otherwise it pauses.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.entities.ads.AdContainer
import kotlinx.coroutines.CoroutineScope

internal class AdPlayStateSyncAction(
    private val playWhenReady: Boolean,
    private val onPlay: () -> Unit,
    private val ad: AdContainer,
    private val onStateChange: (PlaybackState) -> Unit,
    private val lifecycleState: MutableState<Lifecycle.State>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // RESUMED is the highest lifecycle state, so this holds only while resumed; STARTED or
        // CREATED fall to the pause branch.
        val isResumed = lifecycleState.value.isAtLeast(Lifecycle.State.RESUMED)
        if (playWhenReady && isResumed) {
            onPlay()
            // The ?. chain skips the ad command when there is no native ad or handler, but
            // onStateChange still runs.
            ad.nativeAd?.onPlayerAction?.invoke(StorytellerPlayerAction.Play)
            onStateChange(PlaybackState.PLAYING)
        } else {
            ad.nativeAd?.onPlayerAction?.invoke(StorytellerPlayerAction.Pause(true))
            onStateChange(PlaybackState.PAUSED)
        }
    }
}
