/*
 * Carries the predictor theme's settings behind the CoreParams contract, and lets composables read
 * them from LocalParams as this concrete class.
 */
package com.bradara.calmetra.predictor.core.theme

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.ContentScale
import com.bradara.calmetra.ui.shared.theme.core.provider.LocalParams
import com.bradara.calmetra.ui.shared.theme.core.Params as CoreParams

/**
 * Every field has a default, so a theme overrides only what differs. tutorialGradient is a start
 * and end offset pair whose default runs from the origin straight down along y to an unbounded
 * end.
 */
@RestrictTo(RestrictTo.Scope.SUBCLASSES)
data class Params(
    val gameId: String = "",
    val competitionId: Int = 0,
    val season: String? = null,
    val hasAchievements: Boolean = true,
    val hasSplashTitle: Boolean = false,
    val tutorialGradient: Pair<Offset, Offset> = Offset.Zero to Offset(0f, Float.POSITIVE_INFINITY),
    val appBarBgAlignment: Alignment = Alignment.BottomCenter,
    val appBarBgContentScale: ContentScale = ContentScale.Crop,
) : CoreParams

/**
 * Throws ClassCastException when LocalParams holds another CoreParams implementation.
 */
@Composable
fun themeParams(): Params = LocalParams.current as Params
