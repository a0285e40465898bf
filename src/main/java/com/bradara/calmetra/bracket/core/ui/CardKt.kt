/*
 * Renders a full-width column card with a themed elevation shadow, clipped to the large theme
 * shape, filled with a colour or brush, and clickable only when an onClick is passed. The optional
 * decoration brush is applied before the clip, so it is not cut to the card shape, and its 2dp top
 * padding lets a strip of it show above the fill. The caller's modifier is chained last, so its
 * padding and sizing act inside the clipped, clickable surface.
 */
package com.bradara.calmetra.bracket.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
internal fun Card(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    brush: Brush? = null,
    containerColor: Color = Color.Unspecified,
    borderBrush: Brush? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Optional brush drawn behind the card, with half-rounded bottom corners and a small top offset
    val decoration =
        brush?.let {
            // CornerSize(50) is a percentage of the shape's shorter side, so on a 100dp-tall card
            // the bottom corners get a 50dp radius.
            Modifier
                .background(
                    brush = brush,
                    shape =
                        Theme.shapes.l.copy(
                            bottomEnd = CornerSize(50),
                            bottomStart = CornerSize(50),
                        ),
                )
                .padding(top = 2.dp)
        } ?: Modifier

    // The fill uses borderBrush if it is given. Otherwise it uses containerColor, and an
    // Unspecified colour falls back to elevation01. For example, passing only Color.Red yields
    // SolidColor(Red).
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .shadow(elevation = Theme.shadows.elevation02, shape = Theme.shapes.l)
                .then(decoration)
                .clip(shape = Theme.shapes.l)
                .background(
                    brush =
                        borderBrush ?: SolidColor(
                            containerColor.takeUnless { it == Color.Unspecified }
                                ?: Theme.colors.elevation.elevation01,
                        ),
                    shape = Theme.shapes.l,
                ).clickableThemed(
                    onClick = onClick,
                )
                .then(modifier),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content,
    )
}
