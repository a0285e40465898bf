package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Wraps the header and body in a Surface filled with backgroundColor. A click on the header (no
 * ripple) collapses an expanded container and expands a collapsed one; with showIcon the header
 * click is off and the title's icon does the toggling.
 */
@Composable
fun CollapsibleContentContainer(
    modifier: Modifier = Modifier,
    headerContent: @Composable () -> Unit,
    expandedContent: @Composable () -> Unit,
    showIcon: Boolean = false,
    expanded: Boolean,
    onExpand: () -> Unit = {},
    onCollapse: () -> Unit = {},
    backgroundColor: Color = Color.Transparent
) = Surface(
    modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    color = backgroundColor,
) {
    Column(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
        // NoRippleClickableModifier calls its third argument while expanded, its fourth otherwise.
        val headerClick = NoRippleClickableModifier(!showIcon, expanded, onCollapse, onExpand)
        Box(modifier = headerClick(Modifier.wrapContentHeight())) {
            headerContent()
        }
        // Showing and hiding run with the same 300 ms timing.
        AnimatedVisibility(
            visible = expanded,
            enter = expandVertically(animationSpec = tween(300)),
            exit = shrinkVertically(animationSpec = tween(300)),
        ) {
            Column {
                expandedContent()
            }
        }
    }
}
