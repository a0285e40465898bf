/*
 * Draws the header row of a collapsible section: optional leading content, a weighted column
 * holding the title and optional trailing content, then an optional expand/collapse icon. The icon
 * follows the isOpen parameter, while the accessibility label and click read and flip isOpenState,
 * so callers must keep the two in step. In this composable, only the semantics click changes the
 * state, and it then passes the new value to openStateChanged.
 */
package com.bradara.android.core.component.ui.compose.collapsible

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R

@Composable
fun CollapsibleTitle(
    title: String,
    isOpen: Boolean,
    noIcon: Boolean,
    style: TextStyle,
    titleColor: Color,
    headerPadding: PaddingValues,
    iconColor: Color,
    isOpenState: MutableState<Boolean>,
    trailingContent: (@Composable () -> Unit)?,
    leadingContent: (@Composable () -> Unit)?,
    openStateChanged: (Boolean) -> Unit
) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics block below.
    val strCollapse = stringResource(R.string.accessibility_generic_collapse)
    val strExpand = stringResource(R.string.accessibility_generic_expand)
    
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(headerPadding)
            .semantics(mergeDescendants = true) {
                // The label names the action a click will perform: while open it offers collapse,
                // while closed it offers expand.
                contentDescription = if (isOpenState.value) strCollapse else strExpand
                // Accessibility click flips the shared open state and reports the new state, as a
                // tap on the header does; returning true reports the action as handled.
                onClick {
                    // Flip first so the callback receives the new state rather than the old one.
                    isOpenState.value = !isOpenState.value
                    openStateChanged(isOpenState.value)
                    true
                }
            }) {
        leadingContent?.invoke()

        // Weight 1f gives the column all width left over, pushing the icon to the row's end; the
        // 20dp start gap only appears when something sits before it.
        Column(
            modifier = if (leadingContent != null) Modifier
                .weight(1f, fill = true)
                .padding(start = 20.dp)
            else Modifier.weight(1f, fill = true)
        ) {
            // Collapses line breaks and whitespace runs to single spaces, e.g. " Group\n  A "
            // becomes "Group A", so the 3-line cap counts wrapped lines only.
            val formattedTitle = title.replace("\n", " ")
                .replace("\\s+".toRegex(), " ")
                .trim()

            Text(
                text = formattedTitle,
                color = titleColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = style
            )

            // Placed inside the column, so trailing content sits beneath the title, not beside it.
            trailingContent?.invoke()
        }

        // With noIcon set, no 24dp box is added and the column gets its width.
        if (!noIcon) {
            Box(modifier = Modifier.size(24.dp)) {
                // Open shows the down drawable, closed the up one; the icon has no description
                // because the merged row semantics already announce the state.
                Image(
                    painter = loadPainter(
                        if (isOpen) R.drawable.ic_pk_expand_down else R.drawable.ic_pk_expand_up
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .width(16.dp)
                        .height(10.dp),
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }
        }
    }
}
