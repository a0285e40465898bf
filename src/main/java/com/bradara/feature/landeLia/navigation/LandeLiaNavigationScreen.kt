/*
 * Hosts the team flow in its own nav controller, starting on the add screen when a gender is given
 * and on "YOUR_TEAMS" otherwise. Back presses come from the view model's backPressEvents and
 * either leave the flow through onBackPressed or pop one step. Routes emitted on
 * LandeLiaNavigationViewModel.navigationEvents are navigated to. The graph itself is built by
 * LandeLiaNavGraph.
 */
package com.bradara.feature.landeLia.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import com.bradara.feature.common.components.navigation.NavHostWithTransition
import com.bradara.feature.common.components.navigation.TransitionSlideDirections
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.landeLia.LandeLiaViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun LandeLiaNavigationScreen(
    isShowProfile: Boolean,
    isShowDivider: Boolean,
    isBottomNavigationAvailable: Boolean,
    gender: Gender?,
    usage: LandeLiaUsage?,
    onBackPressed: () -> Unit,
    viewModel: LandeLiaViewModel,
    model: LandeLiaNavigationViewModel = hiltViewModel()
) {

    val scope = rememberCoroutineScope()
    val navController = rememberNavController()
    // With no keys, the value first read from viewModel.generalData is kept while this call stays
    // in composition.
    val data = remember {
        viewModel.generalData
    }

    // Collection runs in the remembered scope, so it is tied to this composable's lifetime rather
    // than to this effect.
    LaunchedEffect(viewModel.backPressEvents) {
        scope.launch {
            viewModel.backPressEvents.collectLatest { screen ->
                when (screen) {
                    LandeLiaSubScreen.YOUR_TEAMS -> {
                        onBackPressed()
                    }

                    // Leaves the flow when it was opened straight on the add screen, otherwise goes back one step
                    LandeLiaSubScreen.ADD_TEAMS -> {
                        gender?.let {
                            onBackPressed()
                        } ?: run {
                            navController.navigateUp()
                        }
                    }
                }
            }
        }
    }

    LaunchedEffect("navigation") {
        // The flow replays nothing, so any route emitted before this collector starts is lost.
        model.navigationEvents.onEach { route ->
            navController.navigate(route = route)
        }.launchIn(this)
    }

    // With a gender, the flow opens on the add screen with no YOUR_TEAMS entry below it, which is
    // why ADD_TEAMS back then exits. "YOUR_TEAMS" must match the route registered in
    // LandeLiaNavGraph.
    val startRoute = gender?.let {
        // For Gender.MALE the route is built from "MALE", and LandeLiaNavGraph turns that name
        // back into the enum with Gender.valueOf.
        AddLandeLiaDestination.createRoute(gender.name)
    } ?: "YOUR_TEAMS"

    NavHostWithTransition(
        navController = navController,
        startDestination = startRoute,
        slideDirection = TransitionSlideDirections.UpToDown,
        builder = remember(
            navController,
            isShowProfile,
            isShowDivider,
            isBottomNavigationAvailable,
            usage,
            data,
            viewModel,
            onBackPressed
        ) {
            // Because remember is keyed on every input, a new graph builder is made only when one
            // of them changes.
            LandeLiaNavGraph(
                navController = navController,
                isShowProfile = isShowProfile,
                isShowDivider = isShowDivider,
                isBottomNavigationAvailable = isBottomNavigationAvailable,
                usage = usage,
                data = data,
                viewModel = viewModel,
                onBackPressed = onBackPressed
            )
        }
    )

}
