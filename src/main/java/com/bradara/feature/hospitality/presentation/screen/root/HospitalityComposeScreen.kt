/*
 * Hosts the hospitality feature's own navigation graph inside one composable. The view model's
 * events flow supplies route strings, and each route is navigated to while the loading route is
 * popped inclusively. The system back gesture works on this inner stack before leaving the
 * feature. The graph builder passes the shared registration view model and the outer callbacks to
 * each route, and the pass type route reads its two arguments by the names declared in its
 * pattern.
 */
package com.bradara.feature.hospitality.presentation.screen.root

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.navArgument
import com.bradara.feature.common.components.navigation.NavHostWithTransition
import com.bradara.feature.common.components.navigation.TransitionSlideDirections
import com.bradara.feature.common.components.paneka.loading.LoadingProgress
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.hospitality.compose.models.HospitalityMatchItem
import com.bradara.feature.hospitality.presentation.screen.home.HospitalityHomeScreen
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreen
import com.bradara.feature.hospitality.presentation.screen.registration.push.HospitalityNotificationPermissionScreen
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun HospitalityComposeScreen(
  viewModel: HospitalityViewModel,
  registrationViewModel: HospitalityRegistrationViewModel,
  accessCode: String?,
  updatePushWoosh: () -> Unit,
  exitHospitality: () -> Unit,
  onMatchClicked: (MatchDetailOpenerData) -> Unit,
  hideBottomBar: () -> Unit,
  showBottomBar: () -> Unit,
) {
  val navController = rememberNavController()

  // Listen for navigation events from the ViewModel
  LaunchedEffect("navigation") {
    // The key is a constant, so collection starts once when the screen enters composition and is
    // cancelled when it leaves. Because events replays its latest value, a route emitted before
    // collection begins still triggers navigation.
    viewModel.events.onEach { destination ->
      navController
        .navigate(route = destination) {
          // Removing the loading entry together with everything above it means back can never
          // return to the spinner. After the first event, the event's route sits where the
          // placeholder was.
          popUpTo(HospitalityLoadingDestination().route) { inclusive = true }
        }
    }.launchIn(this)
  }

  // Pop the inner back stack first; leave the feature once it is empty
  BackHandler {
    if (!navController.popBackStack()) exitHospitality()
  }

  // The loading route is the start destination, so a spinner shows until the view model emits its
  // first route.
  NavHostWithTransition(
    navController = navController,
    startDestination = HospitalityLoadingDestination().route,
    slideDirection = TransitionSlideDirections.LeftToRight,
  ) {
    hospitalityGraph(
      navController = navController,
      registrationViewModel = registrationViewModel,
      accessCode = accessCode,
      exitHospitality = exitHospitality,
      hideBottomBar = hideBottomBar,
      updatePushWoosh = updatePushWoosh,
      onMatchClicked = onMatchClicked,
      showBottomBar = showBottomBar,
    )
  }
}

/**
 * The hospitality routes: the pass type (from the hub's link, or from home to change the pass),
 * the host team, the push permission, home and the loading placeholder.
 */
private fun NavGraphBuilder.hospitalityGraph(
  navController: NavHostController,
  registrationViewModel: HospitalityRegistrationViewModel,
  accessCode: String?,
  exitHospitality: () -> Unit,
  hideBottomBar: () -> Unit,
  updatePushWoosh: () -> Unit,
  onMatchClicked: (MatchDetailOpenerData) -> Unit,
  showBottomBar: () -> Unit,
) {
  // These names must match the placeholders in the PassType route pattern.
  val arguments = listOf(
    navArgument("fromHome") {
      // When the route gives no value, fromHome falls back to false, which selects the hub's own
      // access code.
      type = NavType.BoolType
      defaultValue = false
    },
    navArgument("accessCode") {
      type = NavType.StringType
      // The access code may be left out or explicitly null.
      nullable = true
      defaultValue = null
    },
  )
  composable(HospitalityPassTypeDestination.routePattern, arguments) { entry ->
    // Coming from home, the access code is read from the route and may be null. Otherwise the
    // hub's own code is used.
    val fromHome = entry.arguments?.getBoolean("fromHome") ?: false
    // For example, fromHome true with no code in the route passes null. If fromHome is missing, it
    // reads as false and the composable's accessCode parameter is passed instead. The same flag
    // also drives isBootstrapProvisioning.
    HospitalityPassTypeScreen(
      navController = navController,
      viewModel = registrationViewModel,
      accessCode = if (fromHome) entry.arguments?.getString("accessCode") else accessCode,
      isBootstrapProvisioning = fromHome,
      onBackPressed = exitHospitality,
      hideBottomBar = hideBottomBar,
    )
  }
  // This is built once while the graph is built, outside the composable lambda, and then invoked
  // with the back stack entry's scope and the entry itself.
  val teamSelection = TeamSelectionDestination(navController, registrationViewModel, updatePushWoosh)
  composable(HospitalityTeamSelectionDestination().route) { entry -> teamSelection(this, entry) }
  composable(HospitalityPushDestination.route) {
    // The push permission screen receives the same registration view model instance as the pass
    // type route.
    HospitalityNotificationPermissionScreen(navController, registrationViewModel)
  }
  composable(HospitalityHomeDestination.route) {
    HospitalityHomeScreen(
      navController = navController,
      registrationViewModel = registrationViewModel,
      onBackPressed = exitHospitality,
      // Only match items open the match.
      onMatchClicked = { item ->
        if (item is HospitalityMatchItem) {
          // The opener data takes the id and competition id from the match item. seasonYear is
          // left null and hasBottomNavigation is set to true.
          onMatchClicked(
            MatchDetailOpenerData(
              matchId = item.matchItem.id,
              competitionId = item.matchItem.competitionId,
              seasonYear = null,
              hasBottomNavigation = true,
            )
          )
        }
      },
      showBottomNavigation = showBottomBar,
    )
  }
  // The placeholder only draws LoadingProgress, and every event navigation removes it from the
  // stack.
  composable(HospitalityLoadingDestination().route) { LoadingProgress() }
}
