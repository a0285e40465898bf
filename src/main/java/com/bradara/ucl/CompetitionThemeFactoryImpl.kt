/*
 * Creates CompetitionTheme instances by combining three caller values (a competition id, a theme
 * options string and a phase) with a theme provider and a UI resources provider. Both providers
 * come from the singleton component behind the ViewModel-level SwitchingProvider.
 */
package com.bradara.ucl

import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider

internal class CompetitionThemeFactoryImpl(
  private val `switchingProvider`: SwitchingProvider,
) : CompetitionTheme.Factory {
  /**
   * Both strings are passed through unchanged, and themeOptions is not parsed or checked here.
   */
  override fun create(
    themeContextCompetitionId: String,
    themeOptions: String,
    phase: ThemeCompetitionPhase,
  ): CompetitionTheme = CompetitionTheme(
    themeProvider = singletonCImpl.themeProviderProvider.get(),
    uefaUiResourcesProvider = singletonCImpl.uefaUiResourcesProviderProvider.get(),
    themeContextCompetitionId = themeContextCompetitionId,
    themeOptions = themeOptions,
    phase = phase
  )

  /**
   * The component is read from switchingProvider each time this getter is used.
   */
  private val singletonCImpl: SingletonCImpl
    get() = switchingProvider.singletonCImpl
}
