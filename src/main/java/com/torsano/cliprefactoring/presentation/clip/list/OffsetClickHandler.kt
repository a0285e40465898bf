/*
 * Adapts a no-argument tap action to a callback that takes an Offset, discarding the position so
 * every tap runs the same action.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.ui.geometry.Offset
import com.torsano.cliprefactoring.presentation.clip.tabs.ReloadClipsAction

private class OffsetClickHandler(private val onTap : ReloadClipsAction) : (Offset)->Unit {
    override fun invoke(offset: Offset) {
        onTap.invoke()
    }
}
