/*
 * Chains a 2 dp rectangular border onto the given modifier and returns it, white when the captured
 * state's theme is dark and black otherwise; the colour is read on each call.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class ConditionalBorderModifier(
    private val state: ClipFollowableCategoryState,
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier =
        modifier.border(2.dp,
            if (state.theme.isDark) Color.White else Color.Black,
            RectangleShape)
}
