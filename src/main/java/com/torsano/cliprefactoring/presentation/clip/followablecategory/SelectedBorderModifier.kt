package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Adds a 2 dp rectangle border to the incoming modifier and returns the chain; the border is white
 * for a dark theme in the captured state and black for a light one.
 */
class SelectedBorderModifier(
    private val state: ClipFollowableCategoryState,
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier =
        modifier.border(
            2.dp,
            if (state.theme.isDark) Color.White else Color.Black,
            RectangleShape
        )
}
