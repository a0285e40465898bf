package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.x
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Wraps the header and body in a Surface filled with backgroundColor. The actual toggling is done
 * by CollapsibleContentLambda, which receives both callbacks and the current expanded flag.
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
    backgroundColor: Color = Color.n
) = Surface(
    modifier = modifier
        .e(1f)
        .x(3),
    color = backgroundColor,
) { CollapsibleContentLambda(showIcon, expanded, onCollapse, onExpand, headerContent, expandedContent) }
