/*
 * Sets up the app's Compose navigation host, whose root start route is one nested onboarding graph
 * holding the game, quiz and mol destinations.
 */
package com.bradara.calmetra.quizcore.core.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.navigation
import com.bradara.calmetra.quizcore.core.ui.viewmodel.MainViewModel
import com.bradara.calmetra.quizcore.overview.SharedNotificationViewModel

/**
 * Unless a caller passes one, hiltViewModel() supplies the shared notification view model from the
 * current ViewModelStoreOwner.
 */
@Composable
internal fun GameNavHost(
    navHostController: NavHostController,
    composeNavigator: AppComposeNavigator,
    viewModel: MainViewModel,
    sharedViewModel: SharedNotificationViewModel = hiltViewModel()
) {
    NavHost(
        navController = navHostController,
        startDestination = "onboarding"
    ) {
        // The whole game flow lives in one nested graph that starts at the splash screen
        navigation(startDestination = GameScreens.Splash.name, route = "onboarding") {
            // Each builder gets the same navigator and view-model instances, so screens in all
            // three flows share their state.
            gameNavigation(composeNavigator, viewModel, sharedViewModel)
            quizNavigation(composeNavigator, viewModel, sharedViewModel)
            molNavigation(composeNavigator, viewModel, sharedViewModel)
        }
    }
}
