/*
 * Stores the chosen clip in a Compose state first, then hands the clip and its list index on to
 * the prefetch handler.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.MutableState
import com.torsano.cliprefactoring.domain.model.clip.ClipModel

internal class ClipSelectionHandler(private val prefetcher: ClipPrefetchHandler, private val clipState: MutableState<ClipModel?>) : (ClipModel, Int) -> Unit {
    override fun invoke(clip: ClipModel, index: Int) {
        clipState.value = clip

        prefetcher.invoke(clip, index)
    }
}
