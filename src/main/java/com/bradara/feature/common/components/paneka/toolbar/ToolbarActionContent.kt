/*
 * Holds the settings for toolbar trailing content and draws it inside a Row. CollectionActions
 * hands its observable action list to ToolbarActions, and ButtonAction draws one themed text
 * button. Both declare invoke as a RowScope extension inside the class, so a caller needs a
 * RowScope receiver and the instance in scope, for example with(content) { invoke() } within a
 * Row.
 */
package com.bradara.feature.common.components.paneka.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color

import com.bradara.android.core.component.ui.compose.buttons.BaseButtonText
import com.bradara.android.core.component.ui.compose.buttons.ButtonIconPosition
import com.bradara.feature.core.panenka.compose.UefaTheme

internal class CollectionActions(
    private val actions: SnapshotStateList<ActionButtonItem>,
    private val contrastColor: Color,
    private val actionContent: @Composable RowScope.(ActionButtonItem) -> Unit,
    private val onAction: (ActionItem) -> Unit
) {
    @Composable
    fun RowScope.invoke() {
        ToolbarActions(
            actions = actions,
            contrastColor = contrastColor,
            contrastType = IconContrastType.NONE,
            actionContent = actionContent,
            onAction = onAction
        )
    }
}

internal class ButtonAction(
    private val labelRes: Int?,
    private val label: String?,
    private val contrastColor: Color,
    private val iconPosition: ButtonIconPosition
) {
    @Composable
    fun RowScope.invoke() {
        BaseButtonText(
            labelId = labelRes,
            label = label,
            textColor = contrastColor,
            iconPosition = iconPosition,
            textStyle = UefaTheme.typography.s_110_SystemSemiBold,
            buttonSize = UefaTheme.sizes.components.buttonHeight,
        )
    }
}
