package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.cliprefactoring.domain.model.clip.ClipModel

/** Passes [ClipModel.EMPTY_CLIP] to [onClip] when [autoOpen] is set. */
internal class InitialClipEmitter(
    private val autoOpen: Boolean,
    private val onClip: ClipSelectionHandler2,
) {
    fun run() {
        // When autoOpen is false, onClip is never called.
        if (autoOpen) {
            onClip(ClipModel.EMPTY_CLIP)
        }
    }
}
