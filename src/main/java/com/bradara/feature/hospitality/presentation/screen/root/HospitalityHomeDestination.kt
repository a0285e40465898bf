/*
 * Route name for the hub's home screen, emitted by the view model.
 */
package com.bradara.feature.hospitality.presentation.screen.root

import com.bradara.feature.core.navigation.NavigationDestination

internal object HospitalityHomeDestination : NavigationDestination {
  override val route = "Home"
}
