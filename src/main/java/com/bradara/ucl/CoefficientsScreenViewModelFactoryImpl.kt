/*
 * Builds a CoefficientsScreenViewModel from two values the caller supplies, the starting tab and
 * selection index, and fills every other constructor argument from the singleton component reached
 * through the given SwitchingProvider. Each create call evaluates all the arguments again, so
 * every provider's get() runs once for each view model built.
 */
package com.bradara.ucl

import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.coefficients.presentation.CoefficientsScreenViewModel
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl

internal class CoefficientsScreenViewModelFactoryImpl(
  private val `switchingProvider`: SwitchingProvider,
) : CoefficientsScreenViewModel.Factory {
  /**
   * Only the tab and index come from the caller. Most services are fetched with provider get(),
   * but competitionConfigurationRepository, resources and favoritesCacheService come from direct
   * methods on the component.
   */
  override fun create(
    initialTab: CoefficientsTab,
    initialSelectionIndex: Int,
  ): CoefficientsScreenViewModel = CoefficientsScreenViewModel(
    initialTab = initialTab,
    initialSelectionIndex = initialSelectionIndex,
    context = singletonCImpl.applicationContextModule.a,
    themeProvider = singletonCImpl.themeProviderProvider.get(),
    competitionSwitcher = singletonCImpl.competitionSwitcherProvider.get(),
    competitionFallbacks = singletonCImpl.competitionFallbacksProvider.get(),
    competitionConfigurationRepository = singletonCImpl.competitionConfigurationRepository(),
    uefaUiResourcesProvider = singletonCImpl.uefaUiResourcesProviderProvider.get(),
    rsRepository = singletonCImpl.rsRepositoryProvider.get(),
    resources = singletonCImpl.resources(),
    articleDetailOpener = singletonCImpl.articleDetailOpenerProvider.get(),
    navigator = singletonCImpl.navigatorProvider.get(),
    competitionStructureRepository = singletonCImpl.competitionStructureRepositoryProvider.get(),
    favoritesCacheService = singletonCImpl.favoritesCacheService()
  )

  /**
   * This is a getter rather than a stored field, so the factory itself holds nothing but the
   * switching provider.
   */
  private val singletonCImpl: SingletonCImpl
    get() = switchingProvider.singletonCImpl
}
