/*
 * Builds a points badge as a single Compose Text: the value or label, then a smaller plural unit,
 * drawn on a tinted rounded background with padding only when highlighted.
 */
package com.bradara.calmetra.predictor.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.bradara.calmetra.predictor.core.R
import com.bradara.calmetra.ui.shared.theme.core.provider.Theme

@Composable
fun PointsBadge(
    points: Int,
    label: String?, // shown instead of the points number when not null
    highlighted: Boolean,
    style: TextStyle? = null,
    highlightedStyle: TextStyle? = null,
) {
    val resources = LocalResources.current
    val pts = AnnotatedString.Builder()
    // The trailing space separates value and unit; the plural form still follows points when a
    // label replaces it, so label "Max" with points 1 gets the singular unit.
    pts.append((label ?: points.toString()) + " ")
    // Only the unit span is shrunk to the SM size; the value keeps the resolved style's size.
    pts.withStyle(style = SpanStyle(fontSize = Theme.typography.SM.fontSize)) {
        append(
            resources.getQuantityString(
                R.plurals.gh_predictor_pts,
                points
            )
        )
    }
    val text = pts.toAnnotatedString()

    // When highlighted, the color is always set to text05, even on a supplied highlightedStyle;
    // otherwise the style keeps its own color.
    val style =
        if (highlighted) (highlightedStyle
            ?: Theme.typography.MB).copy(color = Theme.colors.neutral.text05)
        else (style ?: Theme.typography.LB)

    // An unspecified background and zero padding leave plain text unframed.
    Text(
        modifier = Modifier.background(
            color = if (highlighted) Theme.colors.support.support05 else Color.Unspecified,
            shape = Theme.shapes.xs2
        )
            .padding(
                start = if (highlighted) 6.dp else 0.dp,
                end = if (highlighted) 6.dp else 0.dp,
                bottom = if (highlighted) 1.dp else 0.dp,
            ),
        text = text,
        style = style,
    )
}
