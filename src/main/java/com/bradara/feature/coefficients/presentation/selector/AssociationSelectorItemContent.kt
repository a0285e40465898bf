/*
 * Draws one section heading in the association selector: a medium vertical gap, then a full-width
 * band in the elevation-02 colour holding the title, which is resolved from its resource id.
 */
package com.bradara.feature.coefficients.presentation.selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.core.panenka.compose.UefaTheme

// title is a string resource id
@Composable
fun AssociationSelectorHeader(
    title: Int
) {
    // The gap goes before the band, so each new section is set apart by space above its heading
    // rather than below it.
    Spacer(
        Modifier
            .height(height = UefaTheme.sizes.spacing.m)
    )

    // Background is applied before padding, so the colour fills the padded area and the small
    // inset sits inside the band.
    Text(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(
                color = UefaTheme.colors.elevation.elevation02,
                shape = RectangleShape
            )
            .padding(all = UefaTheme.sizes.spacing.s),
        style = UefaTheme.typography.xs2_110_SystemSemi,
        text = ComposeStringBuilder(title).resolveComposable(),
        color = UefaTheme.colors.neutral.text01
    )
}
