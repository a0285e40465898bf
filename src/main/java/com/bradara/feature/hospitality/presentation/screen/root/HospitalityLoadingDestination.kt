/*
 * Route name for the loading placeholder that starts the hospitality graph.
 */
package com.bradara.feature.hospitality.presentation.screen.root

import com.bradara.feature.core.navigation.NavigationDestination

internal class HospitalityLoadingDestination : NavigationDestination {
  override val route = "Loading"
}
