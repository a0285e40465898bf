/*
 * Adapts a no-argument reload action to an Offset callback by discarding the position and calling
 * the action.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.ui.geometry.Offset

internal class OffsetTapCallback(private val callback: ReloadClipsAction) : Function1<Offset, Unit> {
    override fun invoke(p1: Offset) {
        callback.invoke()
    }
}
