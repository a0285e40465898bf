/*
 * Fills an empty group slot by calling TeamPlaceholder with fixed 32dp, text03 color and 0.4 alpha
 * arguments.
 */
package com.bradara.calmetra.bracket.core.ui.groups

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun GroupRowEmpty() {
    TeamPlaceholder(32.dp, Theme.colors.neutral.text03, 0.4f)
}
