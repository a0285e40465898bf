/*
 * Builds a matches-screen view model from a caller-supplied id and tab plus bindings from the
 * singleton component.
 */
package com.bradara.ucl

import com.bradara.feature.match.presentation.matches.MatchesScreenViewModel
import com.bradara.feature.match.ui.match.data.MatchesTab

/**
 * Holds only the SwitchingProvider, and uses nothing but its singletonCImpl.
 */
class MatchesScreenViewModelFactory(
    private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : MatchesScreenViewModel.MatchesScreenViewModelFactory {
    /**
     * id and matchesTab go straight to the view model. The remaining six arguments are taken from
     * the singleton component on every call, with no casts and no objects built inline.
     */
    override fun create(
        id: String,
        matchesTab: MatchesTab
    ): MatchesScreenViewModel {
        return MatchesScreenViewModel(
            context = switchingProvider.singletonCImpl.applicationContextModule.applicationContext,
            rsRepository = switchingProvider.singletonCImpl.rsRepositoryProvider.get(),
            competitionSwitcher = switchingProvider.singletonCImpl.competitionSwitcherProvider.get(),
            id = id,
            matchesTab = matchesTab,
            profileOpener = switchingProvider.singletonCImpl.profileOpenerProvider.get(),
            navigator = switchingProvider.singletonCImpl.navigatorProvider.get(),
            loginManagerProvider = switchingProvider.singletonCImpl.loginManagerProviderProvider.get()
        )

    }
}
