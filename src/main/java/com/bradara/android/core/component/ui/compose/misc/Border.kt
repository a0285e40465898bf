/*
 * Holds the stroke width and color that drawBorder paints.
 */
package com.bradara.android.core.component.ui.compose.misc

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Border(val strokeWidth: Dp, val color: Color)
