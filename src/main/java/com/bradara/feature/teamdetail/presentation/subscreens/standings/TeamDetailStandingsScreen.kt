/*
 * Renders a team's standings tab. It seeds the view model with the tab's initial data once, then
 * draws whatever UI state the model exposes. On success it may show a competition selector, then
 * either a league-format standings page or a group card followed by its legend, depending on the
 * selected standings' config. Clicks and competition changes go back to the view model through
 * method references. Everything sits in one vertically scrolling column.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.standings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.component.ui.compose.competitiondropdownselector.CompetitionDropdownSelector
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.ads.models.AdUnitPosition
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.standings.compose.all.GroupStandingsCardComponent
import com.bradara.feature.standings.compose.all.StandingsLegend
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.presentation.league.FixedLeagueStandingsPage

@Composable
fun TeamDetailStandingsScreen(
    model: StandingsViewModel = hiltViewModel(),
    standingsTabData: StandingsTabInitialData
) {
    // Keyed on Unit, this effect runs only when the screen first enters composition. A
    // recomposition with a different standingsTabData does not push a new state into the model.
    LaunchedEffect(Unit) {
        model.updateState(
            UIState.Success(
                StandingsState(
                    team = standingsTabData.team,
                    availableCompetitions = standingsTabData.availableCompetitions,
                    selectedCompetition = standingsTabData.selectedCompetition,
                    showDropdownForSingleItem = standingsTabData.showDropdownForSingleItem,
                    selectedGroupStandings = standingsTabData.selectedGroupStandings,
                    teamGroupStandings = standingsTabData.teamGroupStandings
                )
            )
        )
    }

    // Collection follows the lifecycle, so state updates are not observed while the screen is
    // stopped.
    val state by model.state.collectAsStateWithLifecycle()

    // Copying the delegated state into a local val lets the branches smart-cast it; a delegated
    // property cannot be smart-cast directly.
    when (val currentState = state) {
        is UIState.Loading -> LoadingPage()
        is UIState.Error -> ErrorStatusComponent()

        is UIState.Success -> {
            val data = currentState.data
            val availableCompetitions = data.availableCompetitions
            val standingsModel = data.selectedGroupStandings
            val localSelectedCompetition = data.selectedCompetition

            // Keyed on the success payload, so the callbacks object is rebuilt only when the data
            // changes, not on every recomposition. The callbacks themselves all point at the same
            // model.
            val navigation = remember(data) {
                StandingsNavigation(
                    onCTAClicked = model::onCTAClicked,
                    onStandingClicked = model::onStandingClicked,
                    onTeamClicked = model::onTeamClicked,
                    onReadFullProcedureClick = model::onReadFullProcedureClicked
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(UefaTheme.colors.elevation.background)
                    .verticalScroll(rememberScrollState())
            ) {
                // The selector is shown when there is more than one competition, or a single one if forced
                if (localSelectedCompetition != null && (availableCompetitions.size > 1 || availableCompetitions.size == 1 && data.showDropdownForSingleItem)) {
                    // Example: with two competitions the selector appears. With one competition
                    // and showDropdownForSingleItem false, control falls to the spacer branch
                    // instead.
                    Box(
                        modifier = Modifier
                            .padding(UefaTheme.sizes.spacing.m)
                            .clip(shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                            .background(UefaTheme.colors.brand.accent01.copy(alpha = .1f))
                            .padding(UefaTheme.sizes.spacing.s)
                    ) {
                        // The selector is always enabled. Picking a competition is handed to
                        // model::onCompetitionSelected; this screen keeps no selection of its own.
                        CompetitionDropdownSelector(
                            modifier = Modifier.fillMaxWidth(),
                            availableCompetitons = availableCompetitions,
                            selectedCompetition = localSelectedCompetition,
                            enabled = true,
                            onCompetitionSelected = model::onCompetitionSelected
                        )
                    }
                } else if (standingsModel != null && !standingsModel.config.isStandingsLeagueFormat) {
                    // Adds top spacing only when no selector is drawn and the standings use the
                    // group format. The league-format page gets no extra gap here.
                    Spacer(modifier = Modifier.padding(UefaTheme.sizes.spacing.m))
                }

                // When no group standings are selected, nothing is drawn below the selector or
                // spacer.
                standingsModel?.let { standings ->
                    val config = standings.config

                    if (config.isStandingsLeagueFormat) {
                        // The league page gets the footnote text as its section title. It also
                        // gets an ad banner fetched from the model, and that fetch runs on every
                        // recomposition of this branch.
                        FixedLeagueStandingsPage(
                            rawStandingItem = standings,
                            standingsNavigation = navigation,
                            adBannerModel = model.getAdBanner(),
                            sectionTitle = config.footnoteText
                        )
                    } else {
                        // The group card is drawn without logos and shares the same navigation
                        // callbacks as the league page.
                        GroupStandingsCardComponent(
                            modifier = Modifier.padding(start = UefaTheme.sizes.spacing.m, end = UefaTheme.sizes.spacing.m),
                            model = standings,
                            showLogo = false,
                            navigation = navigation
                        )
                        // The legend receives only team rows; other kinds of standings items are
                        // filtered out. A "read full procedure" click forwards the clicked item's
                        // ctaLink to the navigation callback.
                        StandingsLegend(
                            modifier = Modifier
                                .padding(horizontal = UefaTheme.sizes.spacing.m)
                                .padding(top = UefaTheme.sizes.spacing.m),
                            title = config.footnoteText,
                            link = config.footnoteTextWithLink,
                            onReadFullProcedureClick = { navigation.onReadFullProcedureClick(it.ctaLink) },
                            standingItems = standings.standings.filterIsInstance<StandingsTeamRowDataModel>()
                        )
                    }
                }
            }
        }
    }
}
