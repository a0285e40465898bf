/*
 * Builds PotsScreenViewModel instances for a draw and a competition, passing through an Intent
 * launcher and a refreshing StateFlow held by the caller. Repositories, the pot label helper and
 * the coroutine scope come from the singleton component, and only the image loader comes from the
 * fragment component.
 */
package com.bradara.ucl

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bradara.feature.draw.pots.PotsScreenViewModel
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl
import kotlinx.coroutines.flow.StateFlow

internal class PotsScreenViewModelFactoryImpl(
  private val `switchingProvider`: SwitchingProvider,
) : PotsScreenViewModel.Factory {
  /**
   * Compared with the draw result factory, this one supplies drawRepository but no navigator or
   * drawPollingService, and its launcher takes an Intent instead of Unit.
   */
  override fun create(
    drawId: String,
    competitionId: String,
    intentLauncher: ActivityResultLauncher<Intent>,
    isRefreshing: StateFlow<Boolean>,
  ): PotsScreenViewModel = PotsScreenViewModel(
    drawId = drawId,
    competitionId = competitionId,
    intentLauncher = intentLauncher,
    isRefreshing = isRefreshing,
    rsRepository = singletonCImpl.rsRepositoryProvider.get(),
    competitionGetterHelper = singletonCImpl.competitionGetterHelperProvider.get(),
    getPotLabelText = singletonCImpl.getPotLabelText(),
    competitionStructureRepository = singletonCImpl.competitionStructureRepositoryProvider.get(),
    imageLoader = fragmentCImpl.imageLoader(),
    drawRepository = singletonCImpl.drawRepositoryProvider.get(),
    applicationCoroutineScope = singletonCImpl.coroutineScopeProvider.get()
  )

  /**
   * This is looked up from the switching provider every time it is read.
   */
  private val singletonCImpl: SingletonCImpl
    get() = switchingProvider.singletonCImpl

  /**
   * This is used only to obtain imageLoader.
   */
  private val fragmentCImpl: FragmentCImpl
    get() = switchingProvider.fragmentCImpl
}
