package com.bradara.feature.hospitality.presentation.screen.root

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.rememberNavController
import com.bradara.feature.common.components.navigation.NavHostWithTransition
import com.bradara.feature.common.components.navigation.TransitionSlideDirections
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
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
    // events replays its latest route, so the collector navigates even if the route was emitted
    // before this effect started. Re-entering composition navigates to that route again.
    viewModel.events.onEach { destination ->
      navController
        .navigate(route = destination) {
        }
    }.launchIn(this)
  }

  // Pop the inner back stack first; leave the feature once it is empty
  BackHandler {
    if (!navController.popBackStack()) exitHospitality()
  }

  // The graph starts on Loading and stays there until the ViewModel emits its first route.
  NavHostWithTransition(
    navController = navController,
    startDestination = HospitalityLoadingDestination().route,
    transition = TransitionSlideDirections.LeftToRight,
    builder = HospitalityRootLambda(
      navController = navController,
      registrationViewModel = registrationViewModel,
      accessCode = accessCode,
      exitHospitality = exitHospitality,
      hideBottomBar = hideBottomBar,
      updatePushWoosh = updatePushWoosh,
      onMatchClicked = onMatchClicked,
      showBottomBar = showBottomBar
    )
  )
}
