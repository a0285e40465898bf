package com.bradara.feature.stats.comparison.components.header

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType

import me.onebone.toolbar.CollapsingToolbarScope

/**
 * A composable function that represents the toolbar of the header, pinned within the [CollapsingToolbarScope].
 *
 * @param toolbarHeight The height of the toolbar.
 * @param title Text passed to [onSharePressed]; the share action is only shown when it is not null.
 * @param onBackPressed Callback function to be invoked when the back button is pressed.
 * @param onSharePressed Callback function to be invoked when the share button is pressed.
 */
@Composable
internal fun CollapsingToolbarScope.HeaderToolbar(
    toolbarHeight: Dp,
    title: String?,
    onBackPressed: () -> Unit,
    onSharePressed: (String) -> Unit,
) {
    // pin() keeps the toolbar fixed at the top of the scaffold while the rest of the header
    // collapses.
    GlobalToolbar(
        type = ToolbarType.REGULAR_TOOLBAR,
        modifier = Modifier
            .height(toolbarHeight)
            .pin(),
        list = if (title != null) {
            listOf(ToolbarAction.Icon.Share)
        } else {
            listOf()
        },
        onActionTap = remember(title, onBackPressed, onSharePressed) {
            { action: ToolbarAction ->
                if (action == ToolbarAction.Icon.Share) {
                    // The handler is rebuilt whenever title or a callback changes, so it never
                    // forwards a stale title; a null title sends nothing.
                    title?.let { onSharePressed(it) }
                } else {
                    // Every action other than share, including the navigation icon, counts as
                    // back.
                    onBackPressed()
                }
            }
        },
    )
}
