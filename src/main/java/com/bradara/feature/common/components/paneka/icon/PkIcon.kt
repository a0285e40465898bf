/*
 * Draws an icon by forwarding its arguments to showIcon. The size is unwrapped to its raw dp
 * Float, the background color to its packed ULong value, and the tint is passed as it is.
 */
package com.bradara.feature.common.components.paneka.icon

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

import com.bradara.feature.common.components.paneka.common.showIcon

@Composable
public fun PkIcon(
    modifier: Modifier = Modifier,
    icon: Any,
    padding: PaddingValues,
    shape: Shape = CircleShape,
    size: Dp,
    colors: PkIconColors,
) {
    showIcon(modifier, icon, padding, shape, size.value, colors.backgroundColor.value, colors.tintColor)
}
