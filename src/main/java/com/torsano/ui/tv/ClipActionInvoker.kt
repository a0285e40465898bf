/*
 * Wraps a selection callback and one clip as a no-argument function, so it can serve as a click
 * handler.
 */
package com.torsano.ui.tv

import com.torsano.cliprefactoring.domain.model.clip.ClipModel

internal class ClipActionInvoker(
    private val onClipSelected: (ClipModel) -> Unit,
    private val clip: ClipModel,
) : () -> Unit {

    override fun invoke() {
        onClipSelected(clip)
    }
}
