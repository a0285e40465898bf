/*
 * Shows a centred circular progress spinner across the full width of the caller's modifier, sized,
 * coloured and stroked from the theme's spacing and brand values.
 */
package com.bradara.android.core.component.ui.compose.base

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun LoadingProgressItem(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Size and stroke width both come from spacing tokens, so the spinner follows the theme's
        // scale.
        CircularProgressIndicator(
            modifier = Modifier.size(UefaTheme.sizes.spacing.xs2),
            color = UefaTheme.colors.brand.primary01,
            strokeWidth = UefaTheme.sizes.spacing.xs3
        )
    }
}
