/*
 * Wraps one toolbar action, its tint, contrast type and extra content inputs into a callable
 * object. Invoking it draws a ToolbarActionItem whose clicks first collapse the shared expanded
 * state, then reach onItemClick.
 */
package com.bradara.feature.common.components.paneka.toolbar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction

class AnimatedToolbarContent(
    val action: ToolbarAction,
    val tint: Long,
    val contrastType: IconContrastType,
    val onItemClick: (ToolbarAction) -> Unit,

    val content: ToolbarActionItemExtraContent,
    val count: Int,
    val items: SnapshotStateList<String>,
    val expanded: MutableState<Boolean>,
) {
    /**
     * This needs an AnimatedVisibilityScope context, so it can only be invoked inside animated
     * visibility content.
     */
    @Composable
    context(context: AnimatedVisibilityScope)
    operator fun invoke() {
        // Keyed on the click handler only; the expanded state is captured as is
        val callback = remember(onItemClick) {
            { clickedAction: ToolbarAction ->
                expanded.value = false
                // Collapsing happens first, so the handler sees expanded already false.
                onItemClick(clickedAction)
            }
        }

        // The extra content slot forwards count and the observable items list to content on each
        // composition.
        ToolbarActionItem(
            toolbarAction = action,
            iconTint = tint,
            contrastType = contrastType,
            extraContent = {
                content(count, items)
            },
            callbacks = callback
        )
    }}
