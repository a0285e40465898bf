/*
 * Holds one page's auto-play check for a LaunchedEffect to run; it calls the play callback with
 * its clip.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.runtime.State

import com.torsano.cliprefactoring.domain.model.clip.ClipModel

import kotlinx.coroutines.CoroutineScope

internal class AutoPlayEffect(
    private val isActive: Boolean,
    private val onPlay: (ClipModel) -> Unit,
    private val clip: ClipModel,
    private val playingState: State<Boolean>,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // isActive is fixed when the object is built, while playingState is read each time invoke
        // runs.
        if (isActive && playingState.value) {
            onPlay.invoke(clip)
        }
    }
}
