/*
 * Hides a modal bottom sheet on any tap. onTap is not a suspending callback while hide() suspends,
 * so each tap launches hide() on the supplied scope.
 */
package com.bradara.android.core.component.ui.compose.switcher

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SwitcherSheetTouchHandler(
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onTap = {
                scope.launch {
                    sheetState.hide()
                }
            },
        )
    }
}
