/*
 * Fills an empty clip holder with the state's current clip; a holder that already has a clip, or a
 * state with no current clip, leaves it unchanged.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import kotlinx.coroutines.CoroutineScope

class ClipStateLoader(
    private val clipState: ClipTvState,
    private val clipStateHolder: MutableState<ClipModel?>) {
    suspend fun loadClipState(coroutineScope: CoroutineScope) {
        if (clipStateHolder.value == null) {
            if (clipState.currentClip() != null) {
                clipStateHolder.value = clipState.currentClip()
            }
        }
    }
}
