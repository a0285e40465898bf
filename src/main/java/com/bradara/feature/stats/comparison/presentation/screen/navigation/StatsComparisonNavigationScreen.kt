/*
 * Hosts the comparison feature's navigation graph: a home screen reachable with or without a
 * selected item, plus team and player selector screens. Route strings emitted by the optional
 * navigation view model are pushed onto the local nav controller, which the screens also receive
 * so they can navigate themselves. Both home entries share the caller's homeViewModel, and each
 * parameterised entry forwards its single string argument unparsed to its screen.
 */
package com.bradara.feature.stats.comparison.presentation.screen.navigation

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.bradara.feature.common.components.navigation.NavHostWithTransition
import com.bradara.feature.common.components.navigation.TransitionSlideDirections
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonHomeScreen
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonViewModel
import com.bradara.feature.stats.comparison.presentation.screen.selector.player.PlayerSelectorScreen
import com.bradara.feature.stats.comparison.presentation.screen.selector.team.TeamSelectorScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun StatsComparisonNavigationScreen(
    theme: Theme,
    @DrawableRes backgroundResId: Int,
    homeViewModel: StatsComparisonViewModel<*>,
    model: StatsComparisonNavigationViewModel? = hiltViewModel(),
    onBackPressed: () -> Unit,
    onSharePressed: (String) -> Unit,
) {
    val navController = rememberNavController()
    // The constant key starts this effect once when the screen enters composition, so
    // recompositions don't restart it, and the collection is cancelled when the screen leaves
    // composition.
    LaunchedEffect(key1 = "navigation") {
        // With a null model nothing is collected; otherwise every emitted route string is passed
        // to navigate in emission order, so each one adds an entry to the back stack.
        model?.navigationRoutes?.onEach {
            navController.navigate(it)
        }?.launchIn(this)
    }
    NavHostWithTransition(
        navController = navController,
        slideDirection = TransitionSlideDirections.UpToDown,
        startDestination = StatsComparisonHomeDestination.route
    ) {
        composable(
            route = StatsComparisonHomeDestination.route
        ) {
            StatsComparisonHomeScreen(
                theme = theme,
                backgroundResId = backgroundResId,
                navController = navController,
                selectedItem = null,
                viewModel = homeViewModel,
                onBackPressed = onBackPressed,
                onSharePressed = onSharePressed
            )
        }
        // Matches routes built by StatsComparisonHomeDestination.createRoute, whose argument is
        // the encoded JSON of the chosen position and item; it is read back as a string that is
        // null if absent.
        composable(
            route = StatsComparisonHomeDestination.routeWithParam,
            arguments = listOf(
                navArgument(name = "selectedItemParam") {
                    type = NavType.StringType
                }
            )
        ) { from ->
            val selectedItemString = from.arguments?.getString("selectedItemParam")
            // This is the same homeViewModel as the plain home entry, so whatever it holds carries
            // over when navigating here.
            StatsComparisonHomeScreen(
                theme = theme,
                backgroundResId = backgroundResId,
                navController = navController,
                selectedItem = selectedItemString,
                viewModel = homeViewModel,
                onBackPressed = onBackPressed,
                onSharePressed = onSharePressed
            )
        }
        // Team selector entry: its text argument is read as a string and is null when missing from
        // the route.
        composable(
            route = StatsComparisonTeamSelectionDestination.routeWithParam,
            arguments = listOf(
                navArgument(name = "teamSelectionParam") {
                    type = NavType.StringType
                }
            )
        ) { from ->
            val selectedItemString = from.arguments?.getString("teamSelectionParam")
            // The selection reaches the selector only as the raw route string.
            TeamSelectorScreen(
                navController = navController,
                theme = theme,
                teamSelectionParam = selectedItemString
            )
        }
        composable(
            route = StatsComparisonPlayerSelectionDestination.routeWithParam,
            arguments = listOf(
                navArgument(name = "playerSelectionParam") {
                    type = NavType.StringType
                }
            )
        ) { from ->
            val selectedItemString = from.arguments?.getString("playerSelectionParam")
            // Mirrors the team entry: the player selector gets the raw playerSelectionParam text,
            // or null.
            PlayerSelectorScreen(
                navController = navController,
                theme = theme,
                playerSelectionParam = selectedItemString
            )
        }
    }
}
