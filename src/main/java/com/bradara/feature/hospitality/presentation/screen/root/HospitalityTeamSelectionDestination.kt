/*
 * Route name for the host team selection step of registration.
 */
package com.bradara.feature.hospitality.presentation.screen.root

import com.bradara.feature.core.navigation.NavigationDestination

internal class HospitalityTeamSelectionDestination: NavigationDestination {
  override val route = "TeamSelection"
}
