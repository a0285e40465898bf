/*
 * Assembles a DrawDetailViewModel for one set of DrawDetailFragmentParams, all reached through the
 * fragment-level SwitchingProvider. Most dependencies come from the singleton component, but the
 * draw theme provider comes from the fragment component. The VastUrlBuilder is constructed inline
 * instead of being fetched, so each view model gets its own builder.
 */
package com.bradara.ucl

import com.bradara.android.videoplayer.utils.VastUrlBuilder
import com.bradara.feature.core.navigation.DrawDetailFragmentParams
import com.bradara.feature.draw.DrawDetailViewModel
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl
import com.bradara.ucl.di.ConsentManagerStateProvider

internal class DrawDetailViewModelFactoryImpl(
  private val `switchingProvider`: SwitchingProvider,
) : DrawDetailViewModel.Factory {
  /**
   * Before the builder is created, the cmpManager provider's instance is passed to
   * ConsentManagerStateProvider.provideConsentManagerState to obtain the consent state. The
   * builder's two inputs are reached through fragmentCImpl.singletonCImpl rather than through the
   * singletonCImpl getter below.
   */
  override fun create(drawDetailFragmentParams: DrawDetailFragmentParams): DrawDetailViewModel =
      DrawDetailViewModel(
    context = singletonCImpl.applicationContextModule.a,
    drawDetailFragmentParams = drawDetailFragmentParams,
    drawPollingService = singletonCImpl.drawPollingServiceProvider.get(),
    audioStreamService = singletonCImpl.audioStreamServiceProvider.get(),
    drawRepository = singletonCImpl.drawRepositoryProvider.get(),
    eidosRepository = singletonCImpl.eidosRepositoryProvider.get(),
    masRepository = singletonCImpl.masRepositoryProvider.get(),
    competitionGetterHelper = singletonCImpl.competitionGetterHelperProvider.get(),
    rsRepository = singletonCImpl.rsRepositoryProvider.get(),
    drawThemeProvider = fragmentCImpl.drawThemeProviderProvider.get(),
    videoPlayerManager = singletonCImpl.videoPlayerManagerProvider.get(),
    navigator = singletonCImpl.navigatorProvider.get(),
    teamDetailOpener = singletonCImpl.teamDetailOpenerProvider.get(),
    articleDetailOpener = singletonCImpl.articleDetailOpenerProvider.get(),
    vastUrlBuilder = VastUrlBuilder(
      consentManagerState = ConsentManagerStateProvider.provideConsentManagerState(
        fragmentCImpl.singletonCImpl.cmpManagerProvider.get()
      ),
      rsRepository = fragmentCImpl.singletonCImpl.rsRepositoryProvider.get()
    ),
    applicationCoroutineScope = singletonCImpl.coroutineScopeProvider.get()
  )

  /**
   * Like the fragment getter, this reads switchingProvider on every access and stores nothing.
   */
  private val singletonCImpl: SingletonCImpl
    get() = switchingProvider.singletonCImpl

  /**
   * This is used only for drawThemeProvider and as the route to the VastUrlBuilder inputs.
   */
  private val fragmentCImpl: FragmentCImpl
    get() = switchingProvider.fragmentCImpl
}
