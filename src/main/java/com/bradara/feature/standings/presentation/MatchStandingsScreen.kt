/*
 * Renders the standings for one match from the view model's state, and asks for a load whenever
 * that state is null. Until a model arrives nothing is drawn. Once it arrives, its config chooses
 * between a fixed league page and a group card with a legend below it. The legend receives the
 * footnote texts and a callback that opens the full procedure link through the navigation.
 */
package com.bradara.feature.standings.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.GroupStandingsCardComponent
import com.bradara.feature.standings.compose.all.StandingsLegend
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.presentation.league.FixedLeagueStandingsPage

@Composable
fun MatchStandingsScreen(
    standingsNavigation: StandingsNavigation,
    vm: IMatchStandingsViewModel,
    groupId: String,
    competitionId: String,
    homeTeamId: String,
    awayTeamId: String,
) {
    val uiState = vm.state.collectAsStateWithLifecycle()

    // The effect is keyed on the state value, so it reruns each time that value changes. A load is
    // requested only while the value is null, so a loaded value never triggers another request. If
    // the state drops back to null, a fresh load starts with the same four ids.
    LaunchedEffect(uiState.value) {
        if (uiState.value == null) {
            vm.loadMatchStandings(
                groupId = groupId,
                competitionId = competitionId,
                homeTeamId = homeTeamId,
                awayTeamId = awayTeamId,
            )
        }
    }

    // The state is typed Any?, so it is cast here. Any non-null value is expected to be a
    // GroupStandingUIModel, and null renders nothing while loading.
    when (val model = uiState.value as GroupStandingUIModel?) {
        null -> {}
        else -> {
            val config = model.config
            // League-format configs hand the whole model to FixedLeagueStandingsPage, which shows
            // the footnote text as its section title. Every other format builds the card and
            // legend below.
            if (config.isStandingsLeagueFormat) {
                FixedLeagueStandingsPage(
                    rawStandingItem = model,
                    standingsNavigation = standingsNavigation,
                    adBannerModel = vm.adBannerModel,
                    sectionTitle = config.footnoteText,
                )
            } else {
                Column(modifier = Modifier.fillMaxSize()) { //Main Container
                    // A small themed gap sits above the card, and the same step is used as the
                    // card's side padding.
                    Spacer(Modifier.size(UefaTheme.sizes.spacing.s))
                    GroupStandingsCardComponent(
                        modifier = Modifier.padding(
                            start = UefaTheme.sizes.spacing.s,
                            end = UefaTheme.sizes.spacing.s
                        ),
                        model = model,
                        navigation = standingsNavigation
                    )
                    // Only team rows reach the legend; other row types in model.standings are dropped.
                    StandingsLegend(
                        modifier = Modifier
                            .padding(horizontal = UefaTheme.sizes.spacing.s)
                            .padding(top = UefaTheme.sizes.spacing.s),
                        title = config.footnoteText,
                        link = config.footnoteTextWithLink,
                        onReadFullProcedureClick = { standingsNavigation.onReadFullProcedureClick(it.ctaLink) },
                        standingItems = model.standings.filterIsInstance<StandingsTeamRowDataModel>(),
                    )
                }
            }
        }
    }
}
