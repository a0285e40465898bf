package com.bradara.feature.standings.presentation.all

import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTabs
import kotlinx.coroutines.flow.MutableStateFlow

public interface IAllStandingsComposeHubViewModel {

    /**
     * This default only forwards to setCompetitionTheme.
     */
    public fun initCompetitionTheme(competitionThemeFactory: CompetitionTheme.Factory) {
        setCompetitionTheme(competitionThemeFactory)
    }

    public val uiState: MutableStateFlow<AllStandingsDataModel>

    public val navigation: StandingsNavigation

    public fun loadStandings(
        serviceId: String?,
        phase: ThemeCompetitionPhase,
        forceRequest: Boolean,
    )

    public fun onRetry()

    public fun setFilters(roundsFilters: String?, groupsFilters: String?)

    public fun selectTab(tab: StandingsTabs)

    public fun indexOfGroup(groupTabId: String): Int

    public fun selectFilter(groupId: String)

    public fun selectGroup(groupId: String)

    public fun reload()

    public fun clear()

    public fun setCompetitionTheme(competitionThemeFactory: CompetitionTheme.Factory)

}
