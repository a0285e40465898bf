/*
 * Builds DrawResultViewModel instances from a draw id, a competition id, a settings launcher and a
 * refreshing StateFlow, all supplied by the caller. Services are added from the singleton
 * component and an image loader from the fragment component.
 */
package com.bradara.ucl

import androidx.activity.result.ActivityResultLauncher
import com.bradara.feature.draw.result.DrawResultViewModel
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl
import kotlinx.coroutines.flow.StateFlow

internal class DrawResultViewModelFactoryImpl(
  private val `switchingProvider`: SwitchingProvider,
) : DrawResultViewModel.Factory {
  /**
   * The launcher and the isRefreshing flow are handed over by reference, so the view model
   * observes the same flow the caller updates. getPotLabelText and imageLoader come from component
   * methods rather than from provider get().
   */
  override fun create(
    drawId: String,
    competitionId: String,
    settingsLauncher: ActivityResultLauncher<Unit>,
    isRefreshing: StateFlow<Boolean>,
  ): DrawResultViewModel = DrawResultViewModel(
    drawId = drawId,
    competitionId = competitionId,
    settingsLauncher = settingsLauncher,
    isRefreshing = isRefreshing,
    drawPollingService = singletonCImpl.drawPollingServiceProvider.get(),
    rsRepository = singletonCImpl.rsRepositoryProvider.get(),
    competitionGetterHelper = singletonCImpl.competitionGetterHelperProvider.get(),
    getPotLabelText = singletonCImpl.getPotLabelText(),
    competitionStructureRepository = singletonCImpl.competitionStructureRepositoryProvider.get(),
    imageLoader = fragmentCImpl.imageLoader(),
    navigator = singletonCImpl.navigatorProvider.get(),
    applicationCoroutineScope = singletonCImpl.coroutineScopeProvider.get()
  )

  /**
   * This is read from the fragment-level switching provider on each access.
   */
  private val singletonCImpl: SingletonCImpl
    get() = switchingProvider.singletonCImpl

  /**
   * The only argument that uses this is imageLoader.
   */
  private val fragmentCImpl: FragmentCImpl
    get() = switchingProvider.fragmentCImpl
}
