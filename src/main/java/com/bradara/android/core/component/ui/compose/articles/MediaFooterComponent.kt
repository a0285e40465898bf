/*
 * Lays out an optional title above an optional caption, inset by the theme's xl horizontal
 * spacing. Each text shows only if it is non-null and non-empty, so with neither the column stays
 * empty but keeps its padding. dark switches both texts from text02 to textInverse.
 */
package com.bradara.android.core.component.ui.compose.articles

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun MediaFooterComponent(
    modifier: Modifier = Modifier,
    title: String?,
    caption: String?,
    dark: Boolean,
) {
    Column(
        modifier = modifier.padding(horizontal = UefaTheme.sizes.spacing.xl),
    ) {
        if (!title.isNullOrEmpty()) {
            val color =
                if (dark) UefaTheme.colors.neutral.textInverse else UefaTheme.colors.neutral.text02

            // Ellipsis overflow with no line limit only truncates when the title's height is
            // constrained.
            Text(
                text = title,
                modifier = Modifier.padding(
                    bottom = UefaTheme.sizes.spacing.xs2,
                ),
                color = color,
                overflow = TextOverflow.Ellipsis,
                style = UefaTheme.typography.m_130_SystemSemi,
            )
        }
        if (!caption.isNullOrEmpty()) {
            val color =
                if (dark) UefaTheme.colors.neutral.textInverse else UefaTheme.colors.neutral.text02

            // No overflow or line limit is set, so a long caption wraps in full.
            Text(
                text = caption,
                modifier = Modifier.padding(
                    bottom = UefaTheme.sizes.spacing.s,
                ),
                color = color,
                style = UefaTheme.typography.xs_130_System,
            )
        }
    }
}
