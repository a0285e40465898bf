/*
 * Builds a team's match list in finished, live and upcoming sections, renders it, then scrolls to
 * the match nearest today. A one-shot effect turns the tab's matches into MatchItems, sorts them
 * into sections by date and LIVE status, and adds display flags from rsRepository to each. It then
 * pushes a Success state into the view model's mutableState. The UI collects state and shows an
 * error page, a loading page or a LazyColumn in which section rows draw a status header and match
 * rows draw a round header and a match card. A second effect reads the same built list, so its
 * indices match the LazyColumn rows.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.matches

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.bradara.android.core.component.ui.compose.ErrorStatusComponent
import com.bradara.android.core.helper.CardType
import com.bradara.android.core.helper.toMatchDetailOpenerData
import com.bradara.feature.common.components.base.LoadingPage
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.core.utils.whenSuccess
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.matchunit.horizontal.groupHeaderComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.matchItemComponent
import com.bradara.feature.match.ui.match.matchunit.horizontal.matchStatusHeaderComponent

import java.util.Calendar
import java.util.Date

import kotlin.math.abs

/**
 * The view model defaults to the Hilt-provided instance, and matchesTabData supplies both the raw
 * matches and the competition id that picks the screen theme.
 */
@Composable
internal fun MatchesScreen(
    viewModel: MatchesViewModel = hiltViewModel(),
    matchesTabData: MatchesTabInitialData,
) {
    // Keyed on Unit, so this runs once while the screen stays in composition; a later change to
    // matchesTabData is not reprocessed.
    LaunchedEffect(Unit) {
        // The destructuring order matters: the first component is the match list and the second is
        // the theme competition id.
        val (matches, allowedThemeCompetitionId) = matchesTabData
        // Every match is converted with index 0.
        val formattedMatches = matches.map { match ->
            viewModel.itemRepository.toMatchItem(match, 0)
        }

        // Sections go by date, except that LIVE always wins. A match whose date equals the current
        // instant and is not live is in none of the three lists. Each filter creates its own
        // Date().
        val pastMatches = formattedMatches
            .filter { it.date.before(Date()) && it.status != MatchStatusModel.LIVE }

        val liveMatches = formattedMatches
            .filter { it.status == MatchStatusModel.LIVE }

        val upcomingMatches = formattedMatches
            .filter { it.date.after(Date()) && it.status != MatchStatusModel.LIVE }

        // Each non-empty section adds one header row (section set, item null) followed by its
        // match rows (item set, section null). The order is finished, live, upcoming, and an empty
        // input gives an empty list.
        val items = arrayListOf<ClubMatchesItem>().apply {
            if (pastMatches.isNotEmpty()) {
                add(ClubMatchesItem(section = MatchStatusModel.FINISHED))
                // displayCompetitionHeader compares the app's competition id with the match's
                // competition id. displayRoundName later decides whether the round header shows
                // its subtitle.
                addAll(
                    pastMatches.map { matchItem ->
                        ClubMatchesItem(
                            item = matchItem,
                            displayCompetitionHeader = viewModel.rsRepository.isCompetitionBadgeShown(
                                type = CoreContent.Type.MATCHES_DRAWS,
                                appCompetitionId = allowedThemeCompetitionId,
                                itemCompetitionId = matchItem.competitionId,
                            ),
                            displayRoundName = viewModel.rsRepository.shouldDisplayRoundsName(
                                matchItem.competitionId,
                            ),
                        )
                    },
                )
            }

            // Live rows are built the same way as finished rows, only under the LIVE header.
            if (liveMatches.isNotEmpty()) {
                add(ClubMatchesItem(section = MatchStatusModel.LIVE))
                addAll(
                    liveMatches.map {
                        ClubMatchesItem(
                            item = it,
                            displayCompetitionHeader = viewModel.rsRepository.isCompetitionBadgeShown(
                                type = CoreContent.Type.MATCHES_DRAWS,
                                appCompetitionId = allowedThemeCompetitionId,
                                itemCompetitionId = it.competitionId,
                            ),
                            displayRoundName = viewModel.rsRepository.shouldDisplayRoundsName(
                                it.competitionId,
                            ),
                        )
                    },
                )
            }

            // Upcoming rows come last, so the final list is ordered by section and not by date.
            if (upcomingMatches.isNotEmpty()) {
                add(ClubMatchesItem(section = MatchStatusModel.UPCOMING))
                addAll(
                    upcomingMatches.map {
                        ClubMatchesItem(
                            item = it,
                            displayCompetitionHeader = viewModel.rsRepository.isCompetitionBadgeShown(
                                type = CoreContent.Type.MATCHES_DRAWS,
                                appCompetitionId = allowedThemeCompetitionId,
                                itemCompetitionId = it.competitionId,
                            ),
                            displayRoundName = viewModel.rsRepository.shouldDisplayRoundsName(
                                it.competitionId,
                            ),
                        )
                    },
                )
            }
        }
        // tryEmit does not suspend, and its Boolean result is ignored.
        viewModel.mutableState.tryEmit(
            UIState.Success(
                MatchesState(
                    items = items,
                    allowedThemeCompetitionId,
                ),
            ),
        )
    }

    // Lifecycle-aware collection, so each emitted UIState recomposes this when.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // Remembered outside the when, so the scroll effect and the LazyColumn share one list state.
    val lazyListState = rememberLazyListState()

    // Binding current allows a smart cast to Success so current.data can be read.
    when (val current = state) {
        is UIState.Error -> {
            ErrorStatusComponent()
        }
        is UIState.Loading -> {
            LoadingPage()
        }
        is UIState.Success -> {

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(UefaTheme.colors.elevation.background),
                state = lazyListState,
                contentPadding = PaddingValues(
                    bottom = UefaTheme.sizes.spacing.l,
                ),
                verticalArrangement = Arrangement.spacedBy(UefaTheme.sizes.spacing.s),
            ) {
                // Rows are addressed by position with no keys, so the scroll target index maps
                // one-to-one to these rows.
                items(count = current.data.items.size) { index ->
                    val item = current.data.items[index]
                    val itemSection = item.section
                    val matchItem = item.item

                    // A row with neither a section nor an item renders nothing.
                    when {
                        itemSection != null -> {
                            matchStatusHeaderComponent(itemSection)
                        }
                        matchItem != null -> {
                            // Upcoming and live matches are refreshed with the latest polled data when available
                            val editedMatchItem: MatchItem =
                                when (matchItem.status) {
                                    // Only UPCOMING and LIVE rows query the polling service. If
                                    // getMatch returns null, the stored matchItem is used. This
                                    // runs each time the row composes.
                                    MatchStatusModel.UPCOMING,
                                    MatchStatusModel.LIVE,
                                    -> {
                                        viewModel.matchPollingService.getMatch(
                                            matchItem.id,
                                        )?.let { m ->
                                            viewModel.matchUnitCompositionMapper.buildMatchItem(
                                                m,
                                                0,
                                                cardType = CardType.S_PLUS,
                                            )
                                        }
                                    }
                                    else -> null
                                } ?: matchItem

                            // A match without a round passes null to fromName.
                            val phase = ThemeCompetitionPhase.fromName(
                                editedMatchItem.round?.phase?.name,
                            )
                            // Each match gets its own HeaderItem. A missing label becomes an empty
                            // subtitle. This header's theme comes from the match's own
                            // competition, while the components below use the screen-level theme.
                            val roundItem = HeaderItem(
                                date = editedMatchItem.date,
                                pageIndex = 0,
                                subtitle = editedMatchItem.matchLabel ?: "",
                                competitionId = editedMatchItem.competitionId,
                                competitionLabel = editedMatchItem.roundCompositionName,
                                displayCompetitionHeaders = item.displayCompetitionHeader,
                                seasonYear = null,
                                themePhase = phase,
                                theme = viewModel.competitionThemeFactory.create(
                                    themeContextCompetitionId = editedMatchItem.competitionId,
                                    competitionId = editedMatchItem.competitionId,
                                    phase = phase,
                                ).theme,
                            )
                            // Only horizontal padding is set here; vertical spacing comes from the
                            // LazyColumn arrangement and the card's bottom padding.
                            Column(
                                modifier = Modifier
                                    .padding(
                                        start = UefaTheme.sizes.spacing.l,
                                        end = UefaTheme.sizes.spacing.l,
                                    ),
                            ) {

                                // Built from the allowed theme competition id, so every row shares
                                // this theme whatever its own competition.
                                val currentTheme = viewModel.competitionThemeFactory.create(
                                    themeContextCompetitionId = current.data.allowedThemeCompetitionId,
                                ).theme
                                // Index 0, so every match draws its own round header instead of
                                // sharing one per group.
                                groupHeaderComponent(
                                    modifier = Modifier.padding(top = 0.dp),
                                    theme = currentTheme,
                                    item = roundItem,
                                    index = 0,
                                    showSubtitle = item.displayRoundName,
                                )
                                // The click handler captures editedMatchItem, so match detail
                                // opens with the polled data when it was used.
                                matchItemComponent(
                                    modifier = Modifier.padding(
                                        bottom = UefaTheme.sizes.spacing.l,
                                    ),
                                    theme = currentTheme,
                                    matchItem = editedMatchItem,
                                    onClick = {
                                        viewModel.matchDetailOpener.openMatchDetail(
                                            editedMatchItem.toMatchDetailOpenerData(),
                                        )
                                    },
                                )
                            }
                        }
                    }
                }
            }

            // Scrolls to the item whose date is closest to today
            LaunchedEffect(key1 = Unit) {
                // Section header rows have no date and are skipped.
                val calendar = Calendar.getInstance()

                // Index 0 is also the fallback when the state is not Success.
                var targetIndex = 0
                // With Long.MAX_VALUE as the start, the first match item always sets the target. An
                // empty list leaves targetIndex at 0.
                var smallestDifferenceInDays = Long.MAX_VALUE

                // Reads mutableState's current value, not the collected state, and does nothing
                // unless that value is Success.
                viewModel.mutableState.value.whenSuccess { clubCardState ->
                    val today = calendar.timeInMillis
                    clubCardState.data.items.forEachIndexed { idx, matchesItem ->
                        calendar.time = matchesItem.item?.date ?: return@forEachIndexed
                        val currentDate = calendar.timeInMillis

                        // A positive value is a future match and a negative value is a past one.
                        // abs below makes both directions equal.
                        val differenceInMili = currentDate - today
                        // 1000*60*60*24 is 86,400,000, which fits in an Int; the Long division
                        // truncates toward zero. Example: 30 hours ahead gives 108,000,000 ms,
                        // which is 1 day, and 20 hours ago gives 0 days, so any match within 24
                        // hours counts as 0.
                        val differenceInDays = differenceInMili / (1000 * 60 * 60 * 24)

                        // The strict comparison keeps the earliest index among ties.
                        if (abs(differenceInDays) < smallestDifferenceInDays) {
                            // Example: a finished match 10 hours ago at index 2 and an upcoming
                            // one 10 hours ahead at index 5 are both 0 days, so the target stays
                            // 2.
                            smallestDifferenceInDays = abs(differenceInDays)
                            targetIndex = idx
                        }
                    }
                }
                // The index counts header rows too, matching the LazyColumn positions. The effect
                // is keyed on Unit, so it runs again only if the Success branch leaves and
                // re-enters composition.
                lazyListState.animateScrollToItem(targetIndex)
            }
        }
    }
}
