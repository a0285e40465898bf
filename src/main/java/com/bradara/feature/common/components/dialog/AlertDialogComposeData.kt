/*
 * Holds what AlertDialogContent needs to draw one dialog: optional title and body, optional radio
 * choices with the initially picked index, and the confirm, cancel and dismiss callbacks.
 */
package com.bradara.feature.common.components.dialog

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import com.bradara.feature.common.components.ComposeStringBuilder

data class AlertDialogComposeData(
    val title: ComposeStringBuilder? = null,
    val text: ComposeStringBuilder? = null,
    val annotatedText: AnnotatedString? = null,
    val selections: List<SelectionAction> = listOf(),
    val defaultFirstSelection: Boolean = false,
    val selectedIndex: Int? = 0,
    val primaryAction: SelectionAction,
    val secondaryAction: Action,
    val onDismissAction: (() -> Unit)? = null,
) {
    data class Action(val text: ComposeStringBuilder, val onClick: () -> Unit)

    /**
     * Serves both as a radio choice and as the primary button, whose onClick gets the picked index
     * or -1.
     */
    data class SelectionAction(val text: ComposeStringBuilder, val textColor: Color?,val onClick: (Int) -> Unit)
}
