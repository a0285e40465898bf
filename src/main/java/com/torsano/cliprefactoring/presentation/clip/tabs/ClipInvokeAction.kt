/*
 * Wraps a ClipCategoryTracker and one clip as a no-argument function that passes that clip to the
 * tracker.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import com.torsano.cliprefactoring.domain.model.clip.ClipModel

internal class ClipInvokeAction(
    private val callback: ClipCategoryTracker,
    private val clip: ClipModel
) : () -> Unit {
    override fun invoke() {
        callback.invoke(clip)
    }
}
