/*
 * Lays one tag out as a single row: the optional icon and its gap come first, then the text, all
 * centred vertically on one coloured strip. The caller picks every colour, and sizes and type come
 * from the theme.
 */
package com.bradara.android.core.component.ui.compose.tag

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * A tag's content: an optional icon, tinted with iconTint and followed by a gap, then the text, on
 * the background colour with medium horizontal padding.
 */
@Composable
fun IconTextRow(
    backgroundColor: Color,
    @DrawableRes iconRes: Int?,
    text: String,
    textColor: Color,
    iconTint: Color,
) {
    // The background comes before the padding, so the colour also fills the horizontal padding
    // around the content.
    Row(
        modifier = Modifier
            .background(backgroundColor)
            .padding(horizontal = UefaTheme.sizes.spacing.m),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null iconRes drops both the image and the spacer, so the text starts right at the
        // padding with no leading gap.
        if (iconRes != null) {
            // The tint replaces the drawable's own colours but keeps its shape, so one drawable
            // serves every tag colour.
            Image(
                painter = loadPainter(iconRes),
                contentDescription = null,
                modifier = Modifier.size(UefaTheme.sizes.spacing.l),
                colorFilter = ColorFilter.tint(iconTint),
            )
            Spacer(Modifier.width(UefaTheme.sizes.spacing.m))
        }
        Text(
            text = text,
            modifier = Modifier.padding(bottom = 1.dp),
            color = textColor,
            style = UefaTheme.typography.xs_130_SystemSemi,
        )
    }
}
