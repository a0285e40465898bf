/*
 * Route name for the push notification permission step of registration.
 */
package com.bradara.feature.hospitality.presentation.screen.root

import com.bradara.feature.core.navigation.NavigationDestination

internal object HospitalityPushDestination: NavigationDestination {
  override val route: String = "Push"
}
