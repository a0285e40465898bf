/*
 * Creates NotificationPermissionScreenViewModel from a caller-supplied Boolean flag plus seven
 * collaborators. Six come from singletonCImpl, among them a coroutine scope, followed-teams and
 * onboarding controllers, a navigator, the remote settings repository and teamService(). The
 * permission view model comes from fragmentCImpl.
 */
package com.bradara.ucl

import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.ui.onboarding.permissions.NotificationPermissionScreenViewModel
import kotlinx.coroutines.CoroutineScope

internal class NotificationPermissionScreenViewModelFactoryProvider(
  private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : NotificationPermissionScreenViewModel.Factory {
  /**
   * teamService() and notificationPermissionViewModel() are method calls rather than provider
   * get() calls. What each create receives from them depends on those methods, not on a provider
   * field.
   */
  override fun create(flag: Boolean): NotificationPermissionScreenViewModel =
      NotificationPermissionScreenViewModel(flag,
      switchingProvider.singletonCImpl.coroutineScopeProvider.get() as CoroutineScope,
      switchingProvider.singletonCImpl.followedTeamsControllerProvider.get() as FollowedTeamsController,
      switchingProvider.singletonCImpl.onboardingFlowManagerProvider.get() as OnboardingFlowManager,
      switchingProvider.fragmentCImpl.notificationPermissionViewModel(),
      switchingProvider.singletonCImpl.navigatorProvider.get() as Navigator,
      switchingProvider.singletonCImpl.teamService(),
      switchingProvider.singletonCImpl.rsRepositoryProvider.get() as RSRepository)
}
