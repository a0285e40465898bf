/*
 * Builds a StorytellerMomentsHubViewModel for one competition id. The competition switcher, remote
 * settings repository, theme provider, resources provider and link navigation handler all come
 * from the singleton component through switchingProvider.
 */
package com.bradara.ucl

import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.storyteller.StorytellerMomentsHubViewModel
import com.bradara.feature.storyteller.StorytellerMomentsHubViewModelFactory

internal class StorytellerMomentsHubViewModelFactoryImpl(
    val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
) : StorytellerMomentsHubViewModelFactory {
    /**
     * competitionId is forwarded as given. Each dependency is a provider get() followed by a cast,
     * so a type mismatch throws ClassCastException when this method runs.
     */
    override fun create(competitionId: String): StorytellerMomentsHubViewModel =
        StorytellerMomentsHubViewModel(competitionSwitcher = this.switchingProvider.singletonCImpl.competitionSwitcher.get() as CompetitionSwitcher,
            remoteSettingsRepository = this.switchingProvider.singletonCImpl.rsRepository.get() as RSRepository,
            themeProvider = this.switchingProvider.singletonCImpl.themeProvider.get() as ThemeProvider,
            resourcesProvider = this.switchingProvider.singletonCImpl.uefaUiResourcesProvider.get() as UefaUiResourcesProvider,
            linkNavigationHandler = this.switchingProvider.singletonCImpl.linkNavigationHandler.get() as LinkNavigationHandler,
            competitionId = competitionId)
}
