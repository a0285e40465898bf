/*
 * Shows a string resource as centered text in the theme's MR style, padded above and below by 32
 * dp unless the caller passes other top or bottom values.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun DialogInfo(
    @StringRes id: Int,
    modifier: Modifier = Modifier,
    top: Dp = 32.dp,
    bottom: Dp = 32.dp
) {
    // The padding is chained onto the caller's modifier rather than replacing it.
    Text(
        text = stringResource(id),
        modifier = modifier.padding(top = top, bottom = bottom),
        textAlign = TextAlign.Center,
        style = Theme.typography.MR
    )
}
