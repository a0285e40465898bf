package com.bradara.feature.standings.compose.all.model

/**
 * Defaults describe the first frame: still loading, no pages, no title, both tabs offered, and
 * the league-phase tab selected.
 */
data class AllStandingsDataModel(
    val isLoading: Boolean = true,
    val scrollToTop: Boolean = false,
    val pages: List<AllStandingsPageDataModel> = emptyList(),
    val profileImageUrl: String = "",
    val title: String = "",
    val isClub: Boolean = false,
    val isUnsetLeagueSelectionFeatureEnabled: Boolean = false,
    val simulatorAccessType: SimulatorAccessType? = null,
    val showSimulatorFloatingButton: Boolean = false,
    val tabs: List<StandingsTabs> = listOf(
        StandingsTabs.LEAGUE_PHASE,
        StandingsTabs.BRACKET,
    ),
    val selectedTab: StandingsTabs? = StandingsTabs.LEAGUE_PHASE,
) {
    enum class SimulatorAccessType {
        FLOATING_BUTTON,
        INFO_PROMPT,
    }
}
