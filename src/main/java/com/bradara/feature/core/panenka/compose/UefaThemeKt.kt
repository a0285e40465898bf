/*
 * Wires the theme into Compose. LocalTheme carries a Theme down the composition and falls back to
 * a default built once when this file loads. provideTheme installs a theme for a subtree. The
 * ThemeProvider extensions ask identifierProvider for theme identifiers and pass the list to
 * createTheme to build a Theme.
 */
@file:JvmName("UefaThemeKt")

package com.bradara.feature.core.panenka.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: providing a different Theme recomposes the whole provided subtree instead of
 * tracking readers, which suits values that rarely change.
 */
val LocalTheme = staticCompositionLocalOf { defaultTheme }

val defaultTheme = createDefaultTheme()

private val defaultColors = UefaColors()

private val defaultSizes = UefaSizes()

/**
 * Builds every part from default-constructed instances; typography receives its own sizes and
 * colors.
 */
private fun createDefaultTheme(): Theme {
    return Theme(
        colors = UefaColors(),
        sizes = UefaSizes(),
        typography = UefaTypography(
            sizes = UefaSizes(),
            colors = UefaColors()
        ),
        images = UefaImages(PlaceHolders()),
        raw = UefaRaw(Lottie(0, 0))
    )
}

/**
 * With no theme argument, content receives defaultTheme, which matches what it would read with no
 * provider at all.
 */
@Composable
fun provideTheme(theme: Theme = defaultTheme, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalTheme provides theme, content)
}

/**
 * Used when the competition may be unknown; season and phase default to null.
 */
fun ThemeProvider.getThemeForCompetition(
    competitionId: String?,
    seasonId: String? = null,
    competitionPhase: ThemeCompetitionPhase? = null
): Theme =
    identifierProvider.findThemeIdentifiers(
        competitionId,
        seasonId,
        competitionPhase
    ).run {
        createTheme(this)
    }

/**
 * Same flow as getThemeForCompetition, but it uses listThemeIdentifiers, which needs a competition
 * id.
 */
fun ThemeProvider.getThemeForCompetitionAndPhase(
    competitionId: String,
    seasonId: String?,
    competitionPhase: ThemeCompetitionPhase?
): Theme =
    identifierProvider.listThemeIdentifiers(
        competitionId,
        seasonId,
        competitionPhase
    ).run {
        createTheme(this)
    }
