/*
 * Modifier transform, usable anywhere a (Modifier) -> Modifier is expected, that adds a 2 dp
 * border in the given color following the given rounded shape.
 */
package com.torsano.ui.platform

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class ConditionalBorder(
    private val color: Color,
    private val shape: RoundedCornerShape
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.border(border = BorderStroke(2.dp, color), shape = shape)
    }
}
