/*
 * Supplies InTheZoneScreenViewModel through its Factory interface. create receives one text and
 * passes it first, followed by the application context and twelve objects read from singletonCImpl
 * through switchingProvider. Only the last argument differs in kind: it is a Lazy wrapper rather
 * than a resolved object. The factory holds no state beyond switchingProvider, and every lookup
 * happens inside create.
 */
package com.bradara.ucl

import com.bradara.android.videoplayer.VideoPlayerManager
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.ArticleDetailOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.network.misc.Environment
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.eidos.video.VideosOpener
import com.bradara.feature.inthezone.presentation.InTheZoneScreenViewModel
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.features.mas.repository.MasRepository
import dagger.internal.DoubleCheck

internal class InTheZoneScreenViewModelFactoryProvider(
  private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : InTheZoneScreenViewModel.Factory {
  /**
   * SponsorsService reaches the view model twice. It is resolved eagerly by
   * sponsorsServiceProvider.get() and also wrapped by DoubleCheck.lazy. That wrapper defers the
   * provider's get() until the Lazy is first read, then returns that cached result on every later
   * read.
   */
  override fun create(text: String): InTheZoneScreenViewModel = InTheZoneScreenViewModel(text,
      switchingProvider.singletonCImpl.applicationContextModule.applicationContext,
      switchingProvider.singletonCImpl.competitionSwitcherProvider.get() as CompetitionSwitcher,
      switchingProvider.singletonCImpl.environmentProvider.get() as Environment,
      switchingProvider.singletonCImpl.uefaUiResourcesProviderProvider.get() as UefaUiResourcesProvider,
      switchingProvider.singletonCImpl.rsRepositoryProvider.get() as RSRepository,
      switchingProvider.singletonCImpl.sponsorsServiceProvider.get() as SponsorsService,
      switchingProvider.singletonCImpl.eidosRepositoryProvider.get() as EidosRepository,
      switchingProvider.singletonCImpl.masRepositoryProvider.get() as MasRepository,
      switchingProvider.singletonCImpl.videosOpenerProvider.get() as VideosOpener,
      switchingProvider.singletonCImpl.articleDetailOpenerProvider.get() as ArticleDetailOpener,
      switchingProvider.singletonCImpl.navigatorProvider.get() as Navigator,
      switchingProvider.singletonCImpl.videoPlayerManagerProvider.get() as VideoPlayerManager,
      DoubleCheck.lazy(switchingProvider.singletonCImpl.sponsorsServiceProvider))
}
