/*
 * Fills the background with one ARGB color inside 8dp rounded corners. It has the same
 * Modifier-to-Modifier shape as the border and gradient modifiers.
 */
package com.torsano.ui.pager.components.clipactions

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class SolidBackgroundModifier(
    private val color: Int
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier {
        // The color is a non-null Int, so unlike the other two modifiers no require check is
        // needed.
        return modifier
            .background(
                color = Color(color),
                shape = RoundedCornerShape(8.dp)
            )
    }
}
