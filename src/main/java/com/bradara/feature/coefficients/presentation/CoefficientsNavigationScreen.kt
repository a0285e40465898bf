/*
 * Hosts the coefficients feature's navigation graph and drives it from destinations that the view
 * model emits. The home route is the start screen. Both screens get the same controller and view
 * model, so either one can navigate or share state.
 */
package com.bradara.feature.coefficients.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.bradara.feature.coefficients.presentation.selector.CoefficientsAssociationSelectorScreen
import com.bradara.feature.common.components.navigation.NavHostWithTransition
import com.bradara.feature.common.components.navigation.TransitionSlideDirections
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun CoefficientsNavigationScreen(
    viewModel: CoefficientsScreenViewModel
) {
    val navController = rememberNavController()

    // With a constant key the collection starts only once and survives recomposition. It is
    // cancelled with the effect's scope when this screen leaves composition.
    LaunchedEffect (key1 ="navigation" ){
        viewModel.eventFlow.onEach { destination ->
            navController.navigate(destination)
        }.launchIn(this)
    }

    NavHostWithTransition(
        navController = navController,
        slideDirection = TransitionSlideDirections.UpToDown,
        startDestination = CoefficientsHomeDestination.route
    ) {
        composable(CoefficientsHomeDestination.route){
            CoefficientsScreenContent(navController, viewModel)
        }
        composable(CoefficientsAssociationSelectorDestination.route){
            CoefficientsAssociationSelectorScreen(navController, viewModel)
        }
    }
}
