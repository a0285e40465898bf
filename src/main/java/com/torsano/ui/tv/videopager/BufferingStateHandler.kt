/*
 * Turns buffering changes into loading-state timing: buffering while isPlayingState is true
 * restarts the 500 ms job that sets the loading state, and the end of buffering cancels it, so
 * brief stalls never show loading.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class BufferingStateHandler(
    private val isPlayingState: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val jobState: MutableState<Job?>,
    private val stateHolder: ClipPageState,
) : (Boolean) -> Unit {
    override fun invoke(isBuffering: Boolean) {
        if (isBuffering && isPlayingState.value) {
            restartPlaybackJob(scope, jobState, stateHolder)
        } else if (!isBuffering) {
            jobState.value?.cancel()
        }
    }
}
