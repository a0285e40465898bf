/*
 * Draws one page of the standings pager from a fixed AllStandingsDataModel. A page with no
 * standings shows a generic error carrying the given error code. Otherwise the page's filters pick
 * which standings are shown, and the page's league flag together with the selected tab chooses
 * between a knockout bracket, a league page and the grouped content page. The chosen filter lives
 * in remembered state for the page and is reported to onFilterChange once on first composition and
 * again on each selection.
 */
package com.bradara.feature.standings.presentation.all

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.google.accompanist.pager.PagerScope
import com.bradara.android.core.component.ui.compose.Dependencies
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.paneka.error.PkAppErrorComponent
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.match.presentation.bracket.BracketScreenComponent
import com.bradara.feature.standings.compose.all.StandingsContentPage
import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTabs
import com.bradara.feature.standings.presentation.league.LeagueStandingsPage

/**
 * Bundles everything a page needs so the instance itself can be passed to the pager as the page
 * content function, called with the page index.
 */
internal class StandingsPagerContent(
    private val dataModel: AllStandingsDataModel,
    private val errorCode: Int,
    private val onFilterChange: (String, FilterModel?) -> Unit,
    private val navigation: StandingsNavigation,
    private val viewModel: IAllStandingsComposeHubViewModel,
    private val dependencies: Dependencies,
    private val competitionId: String,
    private val phase: ThemeCompetitionPhase,
) : PagerScope.(Int, Composer, Int) -> Unit {
    @Composable
    override fun invoke(pagerScope: PagerScope, currentPage: Int, composer: Composer, changed: Int) {
        when {
            // Pages are read by index, so currentPage must be below pages.size. An empty page
            // shows the error instead of filters or standings.
            dataModel.pages[currentPage].standings.isEmpty() -> {
                PkAppErrorComponent(
                    modifier = Modifier.fillMaxSize(),
                    error = PkAppErrorData(
                        errorMessage = ComposeStringBuilder(stringResource(id = com.bradara.euro2016.R.string.something_went_wrong_error_message)),
                        errorCode = errorCode,
                    )
                )
            }

            else -> {
                val filters = dataModel.pages[currentPage].filters

                // Starts on the first filter's id, or null when the page has no filters, and keeps
                // the user's choice across recompositions of this page.
                val selectedFilterValue = remember { mutableStateOf(filters.firstOrNull()?.id) }

                // Runs once when this page enters composition and reports the initial filter. With
                // no filters it sends an empty string and a null model.
                LaunchedEffect(Unit) {
                    onFilterChange(selectedFilterValue.value.orEmpty(), filters.firstOrNull())
                }

                // With a filter selected, only standings whose filter id equals it are kept. For
                // example, with filters A and B and A selected, only rows tagged A remain, and
                // rows without a filter drop out. With no filter, every standing is shown.
                val allStandingsData = when (selectedFilterValue.value != null) {
                    true -> dataModel.pages[currentPage].standings.filter { it.filter?.id == selectedFilterValue.value }
                    false -> dataModel.pages[currentPage].standings
                }
                when {
                    dataModel.pages[currentPage].isLeagueFormat -> {
                        Column {
                            // On league-format pages, the knockout tab shows a bracket and any
                            // other tab shows the league table.
                            when (dataModel.selectedTab) {
                                StandingsTabs.KnockoutPhase -> {
                                    // A theme is created for this pager's competition id and
                                    // phase, turned into UI resources and cast to CoreUiResources
                                    // for the bracket.
                                    val coreUiResources = dependencies.coreUiResourcesFactory.create(
                                        dependencies.competitionThemeProvider.get().create(competitionId, null, phase)
                                    ) as CoreUiResources
                                    BracketScreenComponent(null, null, coreUiResources)
                                }

                                else -> {
                                    // Only the first standing left after filtering is passed on,
                                    // and it is null when the filter left none.
                                    LeagueStandingsPage(
                                        null,
                                        null,
                                        allStandingsData.firstOrNull(),
                                        navigation,
                                        dataModel.pages[currentPage].adBannerModel,
                                        dataModel.pages[currentPage].footnoteText
                                    )
                                }
                            }
                        }
                    }

                    else -> {
                        // Non-league pages get the full filtered list and the filter bar. A
                        // selection stores the new key, so the page recomposes with that subset,
                        // and reports the key with its FilterModel, or with null if no filter has
                        // that id.
                        StandingsContentPage(
                            selectedRoundKey = dataModel.showRounds,
                            allStandingsData = allStandingsData,
                            filters = filters,
                            selectedFilterKey = selectedFilterValue.value,
                            onFilterSelected = { key: String ->
                                selectedFilterValue.value = key
                                onFilterChange(key, filters.firstOrNull { it.id == key })
                            },
                            navigation = navigation,
                            title = dataModel.pages[currentPage].title,
                            adBannerModel = dataModel.pages[currentPage].adBannerModel,
                            footnoteText = dataModel.pages[currentPage].footnoteText,
                            footnoteTextWithLink = dataModel.pages[currentPage].footnoteTextWithLink,
                            onLoadRowsClicked = viewModel::reload,
                        )
                    }
                }
            }
        }
    }
}
