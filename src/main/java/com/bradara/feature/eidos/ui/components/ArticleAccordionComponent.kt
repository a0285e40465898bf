/*
 * Renders an accordion item as a collapsible section under the item's title, wrapped in a Box that
 * carries the caller's modifier, with the supplied composable as the body.
 */
package com.bradara.feature.eidos.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.bradara.android.core.component.ui.compose.collapsible.CollapsibleContentWithTitle
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.eidos.ui.data.AccordionItem

@Composable
fun ArticleAccordionComponent(
    modifier: Modifier = Modifier,
    item: AccordionItem,
    state: MutableState<Boolean>? = null,
    textStyle: TextStyle = UefaTheme.typography.l_130_SystemBold,
    contentColor: Color = UefaTheme.colors.neutral.text01,
    genericItem: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        // The open-state callback does nothing, so expansion changes are only observable through
        // the state passed in, when one is given.
        CollapsibleContentWithTitle(
            title = item.title,
            backgroundColor = UefaTheme.colors.elevation.background,
            showDivider = false,
            showIcon = true,
            contentColor = contentColor,
            titleStyle = textStyle,
            expandedState = state,
            openStateChanged = {},
            content = { genericItem.invoke() }
        )
    }
}
