/*
 * Creates SplashScreenFragmentViewModel from a caller-supplied text, the application context, an
 * IO dispatcher and seven services. The dispatcher is obtained from a static
 * providesIoDispatcher() call rather than a provider field. The application context and every
 * service are read through switchingProvider.singletonCImpl, so this factory depends only on that
 * one component object.
 */
package com.bradara.ucl

import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.coroutines.CoroutinesDispatchersModule_ProvidesIoDispatcherFactory
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.ucl.ui.onboarding.splashscreen.SplashScreenFragmentViewModel

internal class SplashScreenFragmentViewModelFactoryProvider(
  private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : SplashScreenFragmentViewModel.Factory {
  /**
   * Arguments are positional, so their order must match the constructor exactly. Each as cast
   * turns a mismatched binding into a ClassCastException at creation time, not at compile time.
   */
  override fun create(text: String): SplashScreenFragmentViewModel =
      SplashScreenFragmentViewModel(text,
      switchingProvider.singletonCImpl.applicationContextModule.applicationContext,
      CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher(),
      switchingProvider.singletonCImpl.uefaUiResourcesProviderProvider.get() as UefaUiResourcesProvider,
      switchingProvider.singletonCImpl.ecLanguageServiceProvider.get() as ECLanguageService,
      switchingProvider.singletonCImpl.sponsorsServiceProvider.get() as SponsorsService,
      switchingProvider.singletonCImpl.rsRepositoryProvider.get() as RSRepository,
      switchingProvider.singletonCImpl.competitionStructureRepositoryProvider.get() as CompetitionStructureRepository,
      switchingProvider.singletonCImpl.competitionGetterHelperProvider.get() as CompetitionGetterHelper,
      switchingProvider.singletonCImpl.themeProviderProvider.get() as ThemeProvider)
}
