/*
 * Wraps the Material 3 dropdown menu in a theme whose medium shape comes from the app theme.
 * Expansion, dismissal, offset and modifier go straight through, and the caller's content is
 * stacked in a column.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu as MaterialDropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset

import com.bradara.calmetra.bracket.core.I18nProvider
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    offset: DpOffset = DpOffset.Zero,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // Only the medium shape is swapped for Theme.shapes.s; all other theme values come from the
    // enclosing MaterialTheme.
    MaterialTheme(
        shapes = MaterialTheme.shapes.copy(
            medium = Theme.shapes.s
        )
    ) {
        MaterialDropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            offset = offset
        ) {
            // The caller's ColumnScope lambda runs inside I18nProvider and a Column, so its items
            // stack vertically.
            I18nProvider {
                Column {
                    content()
                }
            }
        }
    }
}
