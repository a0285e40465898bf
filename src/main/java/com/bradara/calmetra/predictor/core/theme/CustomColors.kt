/*
 * Immutable set of extra theme colours that plugs into the shared Colors theme by implementing
 * Colors.Custom. A theme supplies one instance, and drawing code reads it back through
 * Colors.custom().
 */
package com.bradara.calmetra.predictor.core.theme

import androidx.annotation.RestrictTo
import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.ui.shared.theme.core.Colors

/**
 * Every field has a default, so a theme sets only what it uses: most lists start empty, alert
 * holds a fixed two-colour list, and perfectCardGradient pairs its colour list with an Int that
 * defaults to 1.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
data class CustomColors(
    val bgSplash: Color = Color.Unspecified,
    val bgTutorial: List<Color> = emptyList(),
    val cardBorder: List<Color> = emptyList(),
    val cardGradient: List<Color> = emptyList(),
    val cardMainShadowTint: Color = Color.Black,
    val cardShadowOnPitchTint: Color = Color.Transparent,
    val booster: Color = Color.Transparent,
    val boosterCompl: Color = Color.Transparent,
    val highlight: List<Color> = emptyList(),
    val alert: List<Color> = listOf(Color(0xFFFFA113), Color(0xFFDF6817)),
    val bgCardHighlight: List<Color> = emptyList(),
    val bgCardHighlight01: Color = Color.Unspecified,
    val bgCardHighlight02: Color = Color.Unspecified,
    val leaderboardHighlight: List<Color> = emptyList(),
    val perfectCardGradient: Pair<List<Color>, Int> = emptyList<Color>() to 1
) : Colors.Custom
