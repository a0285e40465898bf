package com.bradara.feature.hospitality.presentation.screen.root

import android.content.Context
import com.bradara.feature.core.navigation.NavigationDestination
import com.bradara.feature.core.utils.areNotificationsEnabled
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel

/**
 * Navigation logic to what the next destination is after team selection
 * depending on whether the system notification has already been accepted or rejected.
 */
internal class TeamSelectionNextDestination(
  private val registrationViewModel: HospitalityRegistrationViewModel
): (Context) -> NavigationDestination {
  override fun invoke(context: Context): NavigationDestination {
    val answeredPnNoff = registrationViewModel.isPromptShown
    // The push screen is skipped once the prompt was answered or notifications are already
    // enabled. Otherwise it comes before Home.
    return if (answeredPnNoff || context.areNotificationsEnabled()) {
      HospitalityHomeDestination
    } else {
      HospitalityPushDestination
    }
  }
}
