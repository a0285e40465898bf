/*
 * Carries the toolbar action list with its enabled flag and contrast settings, and draws it
 * through ToolbarActions when invoke is called on a RowScope. Unlike CollectionActions, both the
 * contrast type and the enabled state come from the caller.
 */
package com.bradara.feature.common.components.paneka.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color

class TopAppBarContent(
    private val actions: SnapshotStateList<ActionButtonItem>,
    private val enabled: Boolean,
    private val contrastType: IconContrastType,
    private val contrastColor: Color,
    private val actionContent: @Composable RowScope.(ActionButtonItem) -> Unit,
    private val onAction: (ActionItem) -> Unit,
) {

    @Composable
    fun RowScope.invoke() {
        ToolbarActions(
            actions = actions,
            contrastColor = contrastColor,
            contrastType = contrastType,
            enabled = enabled,
            actionContent = actionContent,
            onAction = onAction,
        )
    }
}
