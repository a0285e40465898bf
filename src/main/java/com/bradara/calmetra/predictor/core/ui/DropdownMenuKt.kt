/*
 * Wraps the Material 3 dropdown menu so it uses the app's small shape and lays caller items out
 * top-down and start-aligned inside I18nProvider. Expansion, dismissal, modifier and offset pass
 * straight through to the Material menu.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu as MaterialDropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import com.bradara.calmetra.predictor.core.I18nProvider
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    offset: DpOffset = DpOffset.Zero,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Only the medium slot is replaced with Theme.shapes.s. Other shape slots keep their inherited
    // values, and the override reaches only this menu's subtree.
    MaterialTheme(
        shapes =
            MaterialTheme.shapes.copy(
                medium = Theme.shapes.s
            )
    ) {
        MaterialDropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            offset = offset
        ) {
            I18nProvider {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // content has a ColumnScope receiver, so scope modifiers it uses, such as
                    // weight or align, act on this inner Column.
                    content()
                }
            }
        }
    }
}
