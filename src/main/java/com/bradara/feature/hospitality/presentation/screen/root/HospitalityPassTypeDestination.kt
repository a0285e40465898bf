/*
 * Pass type route: the plain name the view model emits, plus the argument pattern that the graph
 * registers.
 */
package com.bradara.feature.hospitality.presentation.screen.root

import com.bradara.feature.core.navigation.NavigationDestination

internal class HospitalityPassTypeDestination : NavigationDestination {
  override val route = "PassType"

  companion object {
    const val routePattern = "PassType" +
        "?fromHome={fromHome}" +
        ",accessCode={accessCode}"
  }
}
