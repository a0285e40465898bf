package com.bradara.feature.standings.presentation.all

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppError
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.match.presentation.bracket.BracketScreenComponent
import com.bradara.feature.standings.compose.all.StandingsContentPage
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.compose.all.model.AllStandingsPageDataModel
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTabs
import com.bradara.feature.standings.presentation.league.LeagueStandingsPage

/**
 * One page of the standings pager: the error for a page without standings, else the page's
 * standings under the selected filter (the bracket on the knockout tab of a league-format page).
 * onFilterState receives the selected filter and the page's filters once the page has content.
 */
@Composable
fun StandingsPage(
    page: AllStandingsPageDataModel,
    model: AllStandingsDataModel,
    navigation: StandingsNavigation,
    viewModel: IAllStandingsComposeHubViewModel,
    dependencies: Dependencies,
    competitionId: String?,
    phase: ThemeCompetitionPhase?,
    onFilterState: @Composable (MutableState<String?>, List<FilterModel>) -> Unit,
) {
    val standings = page.data.filterIsInstance<GroupStandingUIModel>()
    if (standings.isEmpty()) {
        // A page with no standings shows the generic error instead of any content.
        PkAppError(
            modifier = Modifier.fillMaxSize(),
            data = PkAppErrorData(
                title = ComposeStringBuilder(com.bradara.euro2016.R.string.something_went_wrong_error_message)
            )
        )
        return
    }
    val filters = page.filters
    // Kept across recompositions of this page. It starts at the first filter's id, or null when
    // the page has no filters.
    val selectedFilterValue = remember { mutableStateOf(filters.firstOrNull()?.id) }
    onFilterState(selectedFilterValue, filters)

    // When a filter is selected, only standings tagged with that filter id remain. With no
    // filters, every standing is kept.
    val allStandingsData = when (selectedFilterValue.value != null) {
        true -> standings.filter { it.filter?.id == selectedFilterValue.value }
        false -> standings
    }
    if (page.isStandingsLeagueFormat) {
        // League-format pages show only the first remaining standing. The bracket tab replaces it
        // with the bracket.
        Column {
            when (model.selectedTab) {
                StandingsTabs.BRACKET -> {
                    // The bracket's resources are built from this competition's theme for the
                    // current phase.
                    val coreUiResources = dependencies.uiResources.getResourcesForCompetition(
                        competitionId.orEmpty(), null, phase
                    ) as CoreUiResources
                    BracketScreenComponent(uiResources = coreUiResources)
                }

                else -> {
                    allStandingsData.firstOrNull()?.let { standing ->
                        LeagueStandingsPage(
                            rawStandingItem = standing,
                            standingsNavigation = navigation,
                            adBannerModel = page.adBannerModel,
                            sectionTitle = page.footNote,
                        )
                    }
                }
            }
        }
    } else {
        StandingsContentPage(
            shouldScrollToTop = model.scrollToTop,
            standingItems = allStandingsData,
            filters = filters,
            title = page.phaseSubtitle,
            callbackSelection = { selectedFilterValue.value = it },
            standingsNavigation = navigation,
            shareLink = null,
            model = page.adBannerModel,
            selectedFilter = selectedFilterValue.value,
            footnote = page.footNoteTextWithLink,
            onScrollToTop = viewModel::setScrollToTop,
        )
    }
}
