/*
 * Installs drag detection on a pointer input scope. Drag starts go to an OffsetClickHandler built
 * on the reload action, while drag movement goes to NoOpDragListener and is ignored.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope

import com.torsano.cliprefactoring.presentation.clip.tabs.ReloadClipsAction

internal class PagerDragHandler(private val viewModel: ReloadClipsAction) {
    suspend fun invoke(scope: PointerInputScope) {
        scope.detectDragGestures(
            onDragStart = OffsetClickHandler(viewModel),
            onDrag = NoOpDragListener,
        )
    }
}
