/*
 * Shows a string resource as small semibold text in the theme's neutral text colour.
 */
package com.bradara.feature.simulator.compose.panel

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun ResultsDividerItem(
    @StringRes stringId: Int,
) {
    // Modifier.padding with a single value applies this spacing on all four sides of the text.
    val padding = UefaTheme.sizes.spacing.xs
    Text(
        modifier = Modifier.padding(padding),
        text = stringResource(stringId),
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.xs_130_SystemSemi,
    )
}
