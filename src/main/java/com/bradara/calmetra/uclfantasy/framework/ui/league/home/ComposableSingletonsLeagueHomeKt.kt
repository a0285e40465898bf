/*
 * Exposes the leagues placeholder shimmer as an AnimatedVisibilityScope extension, so it can be
 * used directly as AnimatedVisibility content.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/** Contenu animé affichant le placeholder shimmer. */
@Composable
internal fun AnimatedVisibilityScope.PlaceholderShimmerContent() {
    // The receiver is not used. All drawing happens in LeaguesHomePlaceholderShimmer.
    LeaguesHomePlaceholderShimmer()
}
