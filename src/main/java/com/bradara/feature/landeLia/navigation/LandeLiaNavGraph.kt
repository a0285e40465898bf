package com.bradara.feature.landeLia.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.landeLia.GeneralData
import com.bradara.feature.landeLia.LandeLiaScreen
import com.bradara.feature.landeLia.LandeLiaViewModel
import com.bradara.feature.landeLia.add.AddLandeLiaScreen

/**
 * Implements the builder function type so an instance can be passed straight to NavHost. It is a
 * plain class, so equality is by instance.
 */
class LandeLiaNavGraph(
    private val navController: NavHostController,
    private val isShowProfile: Boolean,
    private val isShowDivider: Boolean,
    private val isBottomNavigationAvailable: Boolean,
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
            // The view model is also the notification permission view model (by delegation).
            LandeLiaScreen(
                navController = navController,
                isShowProfile = isShowProfile,
                isShowDivider = isShowDivider,
                isBottomNavigationAvailable = isBottomNavigationAvailable,
                usage = usage,
                generalData = data,
                viewModel = viewModel,
                permissionViewModel = viewModel,
                onBackPressed = onBackPressed
            )
        }

        graphBuilder.composable(
            route = AddLandeLiaDestination.routePattern,
            arguments = listOf(navArgument(name = "gender") {
                type = NavType.StringType
            })
        ) { entry ->
            // The route names the gender; without one the men's teams are listed, as for a page
            // without a tab.
            AddLandeLiaScreen(
                generalData = data,
                isNavBarVisible = isBottomNavigationAvailable,
                viewModel = viewModel,
                permissionViewModel = viewModel,
                gender = entry.arguments?.getString("gender")?.let { Gender.valueOf(it) } ?: Gender.MALE
            )
        }
    }
}

/** Opens the add-teams list for [gender] on top of the current screen. */
fun NavHostController.navigateToSearchTeams(gender: Gender) {
    navigate(AddLandeLiaDestination.createRoute(gender.name))
}
