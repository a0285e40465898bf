/*
 * Zero-argument action that sets the shared pause reason back to NONE; ClipLifecycleEffect hands
 * it to the player lifecycle observer.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.presentation.clip.utils.ClipPlaybackReason

class ResetPauseAction(
    private val pauseState: MutableState<ClipPlaybackReason>
) : () -> Unit {
    override fun invoke() {
        pauseState.value = ClipPlaybackReason.NONE
    }
}
