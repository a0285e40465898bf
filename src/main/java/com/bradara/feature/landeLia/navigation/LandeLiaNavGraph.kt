package com.bradara.feature.landeLia.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.landeLia.GeneralData
import com.bradara.feature.landeLia.LandeLiaViewModel

/**
 * Implements the builder function type so an instance can be passed straight to NavHost. It is a
 * plain class, so equality is by instance.
 */
class LandeLiaNavGraph(
    private val navController: NavHostController,
    private val isEditable: Boolean,
    private val isFavouritesOnly: Boolean,
    private val isFirstRun: Boolean,
    private val usage: LandeLiaUsage?,
    private val data: GeneralData,
    private val viewModel: LandeLiaViewModel,
    private val onBackPressed: () -> Unit
) : (NavGraphBuilder) -> Unit {
    override fun invoke(graphBuilder: NavGraphBuilder) {
        // Must equal the start route LandeLiaNavigationScreen uses when no gender is given.
        graphBuilder.composable(
            route = "YOUR_TEAMS"
        ) {
            LandeLiaScreenDestination(
                navigation = navController,
                editing = isEditable,
                isFavouritesOnly = isFavouritesOnly,
                isFirstRun = isFirstRun,
                usage = usage,
                generalData = data,
                viewModel = viewModel,
                onBackPressed = onBackPressed
            )
        }

        graphBuilder.composable(
            route = AddLandeLiaDestination.routePattern,
            arguments = listOf(navArgument(name = "gender") {
                type = NavType.StringType
            })
        ) {
            AddLandeLiaDestination(
                data = data,
                isFirstRun = isFirstRun,
                viewModel = viewModel
            )
        }
    }
}
