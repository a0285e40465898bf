/*
 * Builds HospitalityRegistrationViewModel instances on request. create takes the three values only
 * the caller holds (a result launcher, a state flow and a text) and passes them first, in that
 * order. It fills every remaining constructor slot from objects reached through switchingProvider,
 * mostly from singletonCImpl providers and one from fragmentCImpl. Nothing is resolved until
 * create runs, so each call looks its dependencies up afresh.
 */
package com.bradara.ucl

import androidx.activity.result.ActivityResultLauncher
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.hospitality.data.repository.HospitalityRepository
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.root.HospitalityTrackingHelper
import com.bradara.feature.permissions.preferences.IAppName
import com.bradara.features.eidos.api.repository.EidosRepository
import kotlinx.coroutines.flow.StateFlow

internal class HospitalityRegistrationViewModelFactoryProvider(
  private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : HospitalityRegistrationViewModel.Factory {
  /**
   * Each as cast throws ClassCastException if a provider's get() returns a different type. The
   * failure surfaces only when a view model is created, not when this factory is built.
   */
  override fun create(
    launcher: ActivityResultLauncher<Any>,
    flow: StateFlow<Any>,
    text: String
  ): HospitalityRegistrationViewModel = HospitalityRegistrationViewModel(launcher, flow,
      text, switchingProvider.fragmentCImpl.notificationPermissionViewModel(),
      switchingProvider.singletonCImpl.hospitalityRepositoryProvider.get() as HospitalityRepository,
      switchingProvider.singletonCImpl.eidosRepositoryProvider.get() as EidosRepository,
      switchingProvider.singletonCImpl.hospitalityRegistrationDependency(),
      switchingProvider.singletonCImpl.competitionGetterHelperProvider.get() as CompetitionGetterHelper,
      switchingProvider.singletonCImpl.uefaUiResourcesProviderProvider.get() as UefaUiResourcesProvider,
      switchingProvider.singletonCImpl.appNameProvider.get() as IAppName,
      switchingProvider.singletonCImpl.hospitalityTrackingHelperProvider.get() as HospitalityTrackingHelper)
}
