/*
 * Declares what the standings hub screen may ask of its view model: a state flow holding the full
 * AllStandingsDataModel, theme setup through a competition theme factory, and loading per
 * competition and phase with an optional scroll to top. It also covers tab selection, tracking,
 * and back, close, profile and simulator navigation. Only initCompetitionTheme has a body, so
 * every other member comes from the implementation.
 */
package com.bradara.feature.standings.presentation.all

import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTabs
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The standings hub as its screen sees it: the state, the load, the tab and the navigation.
 */
public interface IAllStandingsComposeHubViewModel {

    public var competitionThemeFactory: CompetitionTheme.Factory

    /**
     * The flow is exposed as mutable, so any holder of the view model can write the hub state as
     * well as read it.
     */
    public val uiState: MutableStateFlow<AllStandingsDataModel>

    /**
     * This default only forwards to setUp.
     */
    public fun initCompetitionTheme(competitionThemeFactory: CompetitionTheme.Factory) {
        setUp(competitionThemeFactory)
    }

    public fun setUp(competitionThemeFactory: CompetitionTheme.Factory)

    public fun setScrollToTop()

    public fun onTabSelected(selectedTab: StandingsTabs)

    public fun loadData(
        competitionId: String?,
        phase: ThemeCompetitionPhase?,
        scrollToTop: Boolean,
    )

    public fun trackGroupStandings(leagueId: String, leagueName: String)

    public fun createStandingsNavigation(): StandingsNavigation

    public fun onBack()

    public fun onClose()

    public fun getCompetitionIndex(competitionId: String?): Int

    public fun openProfile(line: String?)

    public fun openSimulator(linkUrl: String?)

}
