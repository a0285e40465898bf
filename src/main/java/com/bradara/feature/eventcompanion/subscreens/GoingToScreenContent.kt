/*
 * Shows the going-to step as a full-screen column: the screen's subtitle, then the city options
 * that CityOptionsList builds from the same screen.
 */
package com.bradara.feature.eventcompanion.subscreens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Composable that displays the going to screen content
 */
@Composable
fun GoingToScreenContent(screen: ECOSubScreen.GoingToScreen) {
    // Background comes before padding, so the color fills the whole screen, including the
    // horizontal margins.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = UefaTheme.colors.elevation.background,
                shape = RectangleShape,
            )
        .padding(horizontal = UefaTheme.sizes.spacing.l),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bottom padding separates the subtitle from the city options list below it.
        SubtitleText(modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.l), titleString = screen.subtitle)
        CityOptionsList(screen)
    }
}
