/*
 * Holds everything the LandeLia screen needs and draws that screen when a navigation graph entry
 * calls it. The flags, usage, general data, view model and back callback are fixed at
 * construction. Each invoke passes those same values on to LandeLiaScreen, so every recomposition
 * shows the screen with the settings it was built with.
 */
package com.bradara.feature.landeLia.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.landeLia.GeneralData
import com.bradara.feature.landeLia.LandeLiaScreen
import com.bradara.feature.landeLia.LandeLiaViewModel

class LandeLiaScreenDestination(
    val navController: NavHostController,
    val showFavourites: Boolean,
    val showFollowing: Boolean,
    val showHeader: Boolean,
    val usage: LandeLiaUsage,
    val generalData: GeneralData,
    val viewModel: LandeLiaViewModel,
    val onNavigateBack: () -> Unit
) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // The one view model is passed as both event sinks, so its type must fit both event
        // parameters that LandeLiaScreen declares.
        LandeLiaScreen(
            navController,
            showFavourites = showFavourites,
            showFollowing = showFollowing,
            showHeader = showHeader,
            usage = usage,
            generalData = generalData,
            screenEvents = viewModel,
            screenAdvertEvents = viewModel,
            onBack = onNavigateBack
        )
    }
}
