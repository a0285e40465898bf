/*
 * Wires PlayerDetailsViewModel, the largest factory here. create takes two texts and a list from
 * the caller and adds eighteen more constructor arguments. These come from three levels: most from
 * singletonCImpl, the player detail repository from fragmentCImpl, and the competition theme
 * factory from activityCImpl. Two values are built inline on every call. SettingsHelperV2 passes
 * through PlayerDetailsModule.provideSettingsHelper before reaching the view model, and a
 * PlayerDetailsOpenersService is assembled from eight opener providers.
 */
package com.bradara.ucl

import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.playerpages.viewModel.PlayerDetailsOpenersService
import com.bradara.feature.playerpages.viewModel.PlayerDetailsViewModel
import com.bradara.feature.playerranking.PlayerRankingOpener
import com.bradara.feature.stats.comparison.presentation.screen.StatsComparisonOpener
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.mas.repository.MasRepository
import com.bradara.ucl.di.PlayerDetailsModule

/**
 * Some sources are tapped twice per create. playerDetailRepository() fills two separate
 * constructor slots, and uefaUiResourcesProviderProvider.get() fills two more. Whether each pair
 * is one shared object depends on those sources, not on this class.
 */
internal class PlayerDetailsViewModelFactoryProvider(
  private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : PlayerDetailsViewModel.Factory {
  /**
   * Caller order and constructor order differ: the list moves to the first position, ahead of text
   * and secondText. Because the two texts share a type, swapping them here would still compile but
   * would put each value in the wrong slot. The eight openers are read via
   * fragmentCImpl.singletonCImpl, while the other singleton lookups go through
   * switchingProvider.singletonCImpl.
   */
  override fun create(
    text: String,
    secondText: String,
    list: List<Any>
  ): PlayerDetailsViewModel = PlayerDetailsViewModel(list, text,
      secondText, switchingProvider.singletonCImpl.applicationContextModule.applicationContext,
      switchingProvider.singletonCImpl.rsRepositoryProvider.get() as RSRepository,
      PlayerDetailsModule.provideSettingsHelper(
      switchingProvider.singletonCImpl.settingsHelperV2Provider.get() as SettingsHelperV2),
      switchingProvider.fragmentCImpl.playerDetailRepository(),
      switchingProvider.singletonCImpl.competitionRepository(),
      switchingProvider.singletonCImpl.uefaUiResourcesProviderProvider.get() as UefaUiResourcesProvider,
      switchingProvider.fragmentCImpl.playerDetailRepository(),
      switchingProvider.singletonCImpl.eidosRepositoryProvider.get() as EidosRepository,
      switchingProvider.singletonCImpl.masRepositoryProvider.get() as MasRepository,
      switchingProvider.singletonCImpl.environmentProvider.get() as Environment,
      switchingProvider.singletonCImpl.competitionGetterHelperProvider.get() as CompetitionGetterHelper,
      switchingProvider.singletonCImpl.competitionSwitcherProvider.get() as CompetitionSwitcher,
      switchingProvider.singletonCImpl.uefaUiResourcesProviderProvider.get() as UefaUiResourcesProvider,
      switchingProvider.singletonCImpl.themeProviderProvider.get() as ThemeProvider,
      PlayerDetailsOpenersService(
      switchingProvider.fragmentCImpl.singletonCImpl.playerRankingOpenerProvider.get() as PlayerRankingOpener,
      switchingProvider.fragmentCImpl.singletonCImpl.statsComparisonOpenerProvider.get() as StatsComparisonOpener,
      switchingProvider.fragmentCImpl.singletonCImpl.articleDetailOpenerProvider.get() as ArticleDetailOpener,
      switchingProvider.fragmentCImpl.singletonCImpl.videosOpenerProvider.get() as VideosOpener,
      switchingProvider.fragmentCImpl.singletonCImpl.playerDetailOpenerProvider.get() as PlayerDetailOpener,
      switchingProvider.fragmentCImpl.singletonCImpl.teamDetailOpenerProvider.get() as TeamDetailOpener,
      switchingProvider.fragmentCImpl.singletonCImpl.inAppBrowserOpenerProvider.get() as InAppBrowserOpener,
      switchingProvider.fragmentCImpl.singletonCImpl.matchDetailOpenerProvider.get() as MatchDetailOpener),
      switchingProvider.singletonCImpl.competitionStructureRepositoryProvider.get() as CompetitionStructureRepository,
      switchingProvider.activityCImpl.competitionThemeFactoryProvider.get() as CompetitionTheme.Factory,
      switchingProvider.singletonCImpl.navigatorProvider.get() as Navigator)
}
