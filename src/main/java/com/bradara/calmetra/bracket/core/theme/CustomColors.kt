/*
 * Holds a group of extra theme colors as one immutable value, which plugs into the shared Colors
 * through its Custom interface.
 */
package com.bradara.calmetra.bracket.core.theme

import androidx.annotation.RestrictTo
import androidx.compose.ui.graphics.Color
import com.bradara.calmetra.ui.shared.theme.core.Colors

/**
 * Every field has a default, so a theme overrides only what it needs: lists default to empty,
 * cardGradient and winnerPlaceholder to null, connector and selected to Transparent, and the rest
 * to Unspecified.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
data class CustomColors(
    val bgSplash: Color = Color.Unspecified,
    val bgTutorial: List<Color> = listOf(),
    val cardBorder: List<Color> = listOf(),
    val cardGradient: List<Color>? = null,
    val connector: Color = Color.Transparent,
    val selected: Color = Color.Transparent,
    val groupStatusBackground: Color = Color.Unspecified,
    val bracketStatus: Color = Color.Unspecified,
    val winnerPlaceholder: Color? = null,
    val bgCardHighlight: List<Color> = emptyList(),
    val bgCardHighlight01: Color = Color.Unspecified,
    val bgCardHighlight02: Color = Color.Unspecified,
    val leaderboardHighlight: List<Color> = emptyList(),
) : Colors.Custom
