/*
 * Reacts to the player's playing flag by starting or stopping a delayed-visibility job that is
 * shared through a job holder.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PlaybackToggleHandler(
    private val playingState: androidx.compose.runtime.MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val jobState: androidx.compose.runtime.MutableState<Job?>,
    private val visibleState: androidx.compose.runtime.MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        // If the player is playing and playingState is already true, the delayed show restarts; if
        // it is playing and playingState is false, nothing happens; if it stops, the job is
        // cancelled and hidden.
        if (isPlaying && playingState.value) {
            restartDelayedShow(scope, jobState, visibleState)
        } else if (!isPlaying) {
            cancelAndHide(jobState, visibleState)
        }
    }
}
