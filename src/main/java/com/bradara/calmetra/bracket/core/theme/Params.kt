/*
 * Holds theme settings for a game as an immutable value that implements the shared CoreParams
 * interface, so code typed to that interface can carry it. Every field has a default, so Params()
 * alone is a valid instance.
 */
package com.bradara.calmetra.bracket.core.theme

import androidx.annotation.RestrictTo
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import com.bradara.calmetra.ui.shared.theme.core.Params as CoreParams

/**
 * The default tutorialGradient runs from (0,0) to an infinite y, pointing straight down. copy()
 * gives variants without changing a shared instance.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP)
data class Params(
    val gameId: String = "",
    val competitionId: Int = 0,
    val season: String? = null,
    val seasonTxt: String = "2025/26",
    val hasPlayground: Boolean = true,
    val hasAchievements: Boolean = true,
    val altSelected: Boolean = false,
    val hasSplashTitle: Boolean = false,
    val tutorialGradient: Pair<Offset, Offset> = Offset(0f, 0f) to Offset(0f, Float.POSITIVE_INFINITY),
    val appBarBgAlignment: Alignment = Alignment.BottomCenter,
    val appBarBgContentScale: ContentScale = ContentScale.Crop,
) : CoreParams
