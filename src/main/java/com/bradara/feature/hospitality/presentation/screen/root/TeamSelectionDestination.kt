/*
 * Acts as the team selection navigation destination. It holds the nav controller, registration
 * view model and success callback given when the graph is built, and each composition renders the
 * team selection screen with them and a next-destination object.
 */
package com.bradara.feature.hospitality.presentation.screen.root

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.registration.team.HospitalityTeamSelectionScreen

class TeamSelectionDestination(
    private val navController: NavHostController,
    private val viewModel: HospitalityRegistrationViewModel,
    private val onSuccess: () -> Unit
) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {

        // Keyed on the view model, so recompositions reuse one instance, and a new one is built
        // only when a different view model is passed.
        val nextDestination = remember(viewModel) { TeamSelectionNextDestination(viewModel) }

        HospitalityTeamSelectionScreen(
            navController = navController,
            viewModel = viewModel,
            updatePushWoosh = onSuccess,
            nextDestination = nextDestination,
        )
    }
}
