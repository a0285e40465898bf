/*
 * Wraps one clip as a no-argument callback: calling it passes that clip's id to the
 * ClipSeenHandler given at construction.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.presentation.clip.list.ClipSeenHandler

internal class ClipClickHandler(
    private val onClipSelected: ClipSeenHandler,
    private val clip: ClipModel,
) : () -> Unit {
    override fun invoke() {
        onClipSelected(clip.id)
    }
}
