/*
 * Builds the all-standings hub view model by merging two caller flags with dependencies pulled
 * from the Hilt singleton and fragment components through one SwitchingProvider. Each create call
 * constructs a new AllStandingsDataBuilder and a new StandingsService inline. Both are wired from
 * the same singleton bindings the view model also receives directly, so rsRepository and
 * competitionSwitcher are fetched more than once per call. Nothing is cached in the factory; its
 * only state is the provider it holds.
 */
package com.bradara.ucl

import com.bradara.android.core.rest.service.StandingsService
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.ucl.ui.standings.AllStandingsComposeHubViewModel
import com.bradara.ucl.ui.standings.AllStandingsDataBuilder

/**
 * Builds AllStandingsComposeHubViewModel. adBannerProvider() and selritiaPostsTracking() come from
 * the fragment component, so a fragment scope is required.
 */
class AllStandingsComposeHubViewModelFactory(
    private val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.FragmentCImpl.SwitchingProvider
) : AllStandingsComposeHubViewModel.Factory {
    /**
     * isUserLoggedIn and isClubCompetition are passed through unchanged. Every other argument is
     * resolved at call time, so each call yields a view model with its own data builder and
     * standings service.
     */
    override fun create(
        isUserLoggedIn: Boolean,
        isClubCompetition: Boolean
    ): AllStandingsComposeHubViewModel {
        // rsRepositoryProvider.get() runs three times here (for the data builder, the standings
        // service and the view model), and competitionSwitcherProvider.get() runs twice. These
        // return one shared object only if those bindings are scoped. The nested builders reach
        // the singleton component through fragmentCImpl, while the view model's own arguments use
        // it directly. standingsProvider is the only cast, and it throws ClassCastException if the
        // binding is not a StandingsProvider.
        return AllStandingsComposeHubViewModel(
            context = switchingProvider.singletonCImpl.applicationContextModule.applicationContext,
            isUserLoggedIn = isUserLoggedIn,
            isClubCompetition = isClubCompetition,
            allStandingsDataBuilder = AllStandingsDataBuilder(
                context = switchingProvider.fragmentCImpl.singletonCImpl.applicationContextModule.applicationContext,
                rsRepository = switchingProvider.fragmentCImpl.singletonCImpl.rsRepositoryProvider.get(),
                competitionSwitcher = switchingProvider.fragmentCImpl.singletonCImpl.competitionSwitcherProvider.get(),
                adBannerProvider = switchingProvider.fragmentCImpl.adBannerProvider()
            ),
            themeProvider = switchingProvider.singletonCImpl.themeProviderProvider.get(),
            uiResourcesProvider = switchingProvider.singletonCImpl.uefaUiResourcesProviderProvider.get(),
            standingsProvider = switchingProvider.singletonCImpl.standingsProviderProvider.get() as StandingsProvider,
            standingsService = StandingsService(
                rsRepository = switchingProvider.fragmentCImpl.singletonCImpl.rsRepositoryProvider.get(),
                standingsRepository = switchingProvider.fragmentCImpl.singletonCImpl.standingsRepositoryProvider.get(),
                competitionGetterHelper = switchingProvider.fragmentCImpl.singletonCImpl.competitionGetterHelperProvider.get()
            ),
            navigator = switchingProvider.singletonCImpl.navigatorProvider.get(),
            rsRepository = switchingProvider.singletonCImpl.rsRepositoryProvider.get(),
            competitionSwitcher = switchingProvider.singletonCImpl.competitionSwitcherProvider.get(),
            profileOpener = switchingProvider.singletonCImpl.profileOpenerProvider.get(),
            inAppBrowserOpener = switchingProvider.singletonCImpl.inAppBrowserOpenerProvider.get(),
            standingsOpener = switchingProvider.singletonCImpl.standingsOpenerProvider.get(),
            teamDetailOpener = switchingProvider.singletonCImpl.teamDetailOpenerProvider.get(),
            matchDetailOpener = switchingProvider.singletonCImpl.matchDetailOpenerProvider.get(),
            linkNavigationHandler = switchingProvider.singletonCImpl.linkNavigationHandlerProvider.get(),
            simulatorOpener = switchingProvider.singletonCImpl.simulatorOpenerProvider.get(),
            selritiaPostsTracking = switchingProvider.fragmentCImpl.selritiaPostsTracking(),
            followedTeamsController = switchingProvider.singletonCImpl.followedTeamsControllerProvider.get(),
            standingsPreferences = switchingProvider.singletonCImpl.standingsPreferencesProvider.get()
        )
    }
}
