/*
 * Creates EventCompanionGuidesViewModel instances for a competition and a set of content filter
 * tags that the caller holds. Each create call constructs a new EventCompanionRepository from the
 * component's applicationContextModule value and its eidos repository. The remaining services come
 * from provider get() calls on the singleton component.
 */
package com.bradara.ucl

import com.bradara.android.core.rest.repository.EventCompanionRepository
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
import com.bradara.ucl.DaggerMainApplication_HiltComponents_SingletonC.SingletonCImpl
import com.bradara.ucl.ui.eventCompanion.guides.EventCompanionGuidesViewModel
import kotlinx.coroutines.flow.MutableStateFlow

internal class EventCompanionGuidesViewModelFactoryImpl(
  private val `switchingProvider`: SwitchingProvider,
) : EventCompanionGuidesViewModel.Factory {
  /**
   * selectedContentFilterTags is passed by reference, so any update made to it by either the
   * caller or the view model is seen by the other. Only the repository uses the getter below; the
   * other arguments read switchingProvider.singletonCImpl directly.
   */
  override fun create(competitionId: String, selectedContentFilterTags: MutableStateFlow<Set<String>>): EventCompanionGuidesViewModel = EventCompanionGuidesViewModel(
      competitionId = competitionId,
      selectedContentFilterTags = selectedContentFilterTags,
      eventCompanionRepository = EventCompanionRepository(context = singletonCImpl.applicationContextModule.a, eidosRepository = singletonCImpl.eidosRepositoryProvider.get()),
      environment = switchingProvider.singletonCImpl.environmentProvider.get(),
      ecLanguageService = switchingProvider.singletonCImpl.ecLanguageServiceProvider.get(),
      sponsorsService = switchingProvider.singletonCImpl.sponsorsServiceProvider.get(), competitionGetterHelper =
          switchingProvider.singletonCImpl.competitionGetterHelperProvider.get(), ticketsAndBenefitsRepository =
          switchingProvider.singletonCImpl.ticketsAndBenefitsRepositoryProvider.get())

  /**
   * This getter goes through fragmentCImpl to reach the singleton component and is evaluated anew
   * on every use.
   */
  private val singletonCImpl: SingletonCImpl
    get() = switchingProvider.fragmentCImpl.singletonCImpl
}
