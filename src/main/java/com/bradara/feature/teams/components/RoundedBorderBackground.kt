/*
 * Returns a Modifier extension lambda for the caller to apply: content is clipped to cornerRadius,
 * given a one-dp border whose shape is ten percent rounding, then filled with backgroundColor.
 */
package com.bradara.feature.teams.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal fun RoundedBorderBackground(
    borderColor: Color,
    cornerRadius: Float,
    backgroundColor: Color
): Modifier.() -> Modifier = {
    clip(RoundedCornerShape(cornerRadius))
        .border(1.dp, borderColor, RoundedCornerShape(10))
        .background(backgroundColor)
}
