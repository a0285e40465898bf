/*
 * Draws a 1dp border in an ARGB color with 8dp rounded corners. It is typed as a
 * Modifier-to-Modifier function so callers can chain it.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class BorderModifier(private val borderColor: Int?) : Function1<Modifier, Modifier> {

    override fun invoke(modifier: Modifier): Modifier {
        // A null color throws IllegalArgumentException, so build this only when a border color
        // exists. The check also smart-casts the color for Color(Int).
        require(borderColor != null)
        return modifier
            .border(
                width = 1.dp, color = Color(borderColor), shape = RoundedCornerShape(8.dp)
            )
    }
}
