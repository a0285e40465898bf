/*
 * Drives a Material modal bottom sheet from the isOpen flag and reports every return to Hidden
 * through onDismissRequest. The isOpen flag starts show or hide animations on the remembered sheet
 * state. The sheet state's current value in turn adds or removes a disposable effect whose
 * disposal fires the callback. Sheet content gets a full-width modifier to apply itself.
 */
package com.bradara.calmetra.quizcore.core.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.quizcore.black45
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@ExperimentalMaterialApi
@Composable
fun CommonStyleModalBottomSheet(
    isOpen: Boolean,
    onDismissRequest: () -> Unit,
    sheetContent: @Composable (Modifier) -> Unit
) {
    // Skipping the half-expanded stop means show() goes straight to fully expanded.
    val modalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Notify dismissal once the sheet leaves the visible state
    if (modalBottomSheetState.currentValue != ModalBottomSheetValue.Hidden) {
        // Entered once per visible period; when the state reaches Hidden, by hide() or a user
        // swipe, this branch leaves composition and onDispose runs. It also runs if the whole
        // sheet leaves composition while visible.
        DisposableEffect(Unit) {
            onDispose { onDismissRequest() }
        }
    }

    ModalBottomSheetLayout(
        sheetState = modalBottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        sheetBackgroundColor = Theme.colors.elevation.elevation02,
        scrimColor = black45,
        sheetContent = {
            sheetContent.invoke(Modifier.fillMaxWidth())
        }
    ) {
        // Keyed on isOpen, so each change cancels any running animation and starts the other.
        // Example: true to false runs hide(), the state becomes Hidden, and the effect at 71 then
        // calls onDismissRequest.
        LaunchedEffect(isOpen) {
            if (isOpen) {
                modalBottomSheetState.show()
            } else {
                modalBottomSheetState.hide()
            }
        }
    }
}
