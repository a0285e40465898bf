/*
 * Renders one standings statistic as centred, single-line text inside a box. TeamDataItem fixes
 * the cell's height and passes everything else to TeamDataText. TeamDataText adds a minimum height
 * of the same spacing token and chooses between an auto-downscaling text and a plain Text. Both
 * text paths hide the value from accessibility semantics.
 */
package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.isLandscape
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
internal fun TeamDataItem(
    modifier: Modifier = Modifier,
    value: String,
    style: TextStyle = UefaTheme.typography.s_110_SystemBold,
    color: Color = UefaTheme.colors.neutral.text01,
    alignment: Alignment = Alignment.Center,
) {
    // Cells use a different size in landscape than in portrait.
    val height = if (isLandscape()) UefaTheme.sizes.spacing.xl2 else UefaTheme.sizes.spacing.xl2

    // The fixed height goes onto the caller's modifier before TeamDataText appends heightIn, so
    // the earlier fixed height takes precedence over the later minimum.
    TeamDataText(
        modifier = modifier.height(height),
        value = value,
        style = style,
        color = color,
        alignment = alignment,
    )
}

@Composable
internal fun TeamDataText(
    modifier: Modifier = Modifier,
    value: String,
    single: Boolean = true,
    style: TextStyle = UefaTheme.typography.s_110_SystemBold,
    color: Color = UefaTheme.colors.neutral.text01,
    alignment: Alignment = Alignment.Center,
) {
    // heightIn only raises the minimum: a caller that passes no height still gets at least xl2,
    // while a taller explicit height is kept.
    Box(
        modifier = modifier.heightIn(min = UefaTheme.sizes.spacing.xl2),
        contentAlignment = alignment,
    ) {
        // single defaults to true and selects AutoDownscaleText with maxLines = 1. False falls
        // back to a plain Text, also capped at one line, so a long value is cut off rather than
        // wrapped.
        if (single) {
            AutoDownscaleText(
                modifier = Modifier.semantics { hideFromAccessibility() },
                text = value,
                textAlign = TextAlign.Center,
                style = style,
                maxLines = 1,
                color = color,
            )
        } else {
            Text(
                text = value,
                modifier = Modifier.semantics { hideFromAccessibility() },
                color = color,
                style = style,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}
