/*
 * Builds a click modifier without a ripple for one action row of the team bottom sheet. On tap it
 * runs the action at once, and then, in the given scope, it hides the sheet and calls `onDismiss`
 * after the hide finishes.
 */
package com.bradara.feature.common.components.dialog.favFolTeam

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.bradara.feature.common.components.dialog.BottomSheetDialogData

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NoRippleClickableModifier(
    private val action: BottomSheetDialogData.Action,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val dialogData: BottomSheetDialogData
) {

    @Composable
    operator fun invoke(modifier: Modifier): Modifier {

        // The source is remembered so the same one survives recompositions of the row.
        val interactionSource = remember { MutableInteractionSource() }

        // With `indication` set to null, a press shows no visual feedback.
        return modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            onClick = {
                action.onClick()
                scope.launch {
                    // `hide()` suspends until the close animation ends, so `onDismiss` follows it;
                    // if the scope is cancelled first, `onDismiss` is not reached.
                    sheetState.hide()
                    dialogData.onDismiss()
                }
            }
        )
    }
}
