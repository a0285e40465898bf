/*
 * Builds a card that shows a competition label, an optional title, an optional filter row and a
 * horizontal pager of compact standings cards, followed by a bottom link action. The selected
 * filter id is kept in remembered state, starting at the first filter's id, and the standings are
 * narrowed to those whose filter id matches it. The pager's page count and page keys come from
 * that narrowed list. A launched effect keyed on the list reports the current page through
 * onCarouselSwipe, and filter changes go out through onSelectionChanged.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density

import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.competition.StandingsFilterModel
import com.bradara.android.core.component.ui.compose.league.LeagueFilterComponent
import com.bradara.feature.common.datamodels.standings.FilterDataModel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.R
import com.bradara.feature.standings.compose.all.StandingsCardContent
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.league.model.CarouselStandingsModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LeagueStandingsGroupCarouselComponent(
    modifier: Modifier = Modifier,
    carouselModel: CarouselStandingsModel,
    navigation: StandingsNavigation,
    onOpenAllStandingsClicked:() -> Unit,
    onSelectionChanged: (StandingsFilterModel?, FilterDataModel?) -> Unit,
    onCarouselSwipe: suspend (Int) -> Unit
) {
    val filters = carouselModel.filters
    val standings = carouselModel.standings
    // The remember call has no keys, so the selection survives recomposition even when
    // carouselModel changes. It starts as null when filters is empty.
    val selectedGroup: MutableState<String?> = remember {
        mutableStateOf(filters.firstOrNull()?.id)
    }

    // Without a selected filter, only the groups sharing the first group's filter are shown
    val filteredStandings = selectedGroup.value?.let { groupId ->
        standings.filter {
            // A standing whose filter is null never matches a non-null selected id.
            it.filter?.id == groupId
        }
    } ?: standings.filter {
        // This branch calls first(), so it needs at least one standing. If the first standing has
        // a null filter, every standing with a null filter is kept.
        it.filter?.id == standings.first().filter?.id
    }

    // The page-count lambda is remembered per list, so the pager reads the size of the current
    // filtered list. For example, 4 matching standings give 4 pages.
    val pagerState = rememberPagerState(
        pageCount = remember(filteredStandings) { { filteredStandings.size } }
    )

    // The effect restarts on every list change. snapshotFlow emits the current
    // page on start, so onCarouselSwipe also gets the page shown after a filter switch. Nothing is
    // reported for an empty list.
    LaunchedEffect(filteredStandings) {
        // collect suspends for as long as the effect runs. It stops only when the effect is
        // cancelled by a new filteredStandings value or by leaving composition.
        if (filteredStandings.isNotEmpty()) {
            snapshotFlow {
                pagerState.currentPage
            }.collect {
                onCarouselSwipe(it)
            }
        }
    }

    // Card that wraps the Competition header, Title and Carousel
    Card(
        modifier = modifier.padding(horizontal = UefaTheme.sizes.spacing.l),
        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
        colors = CardDefaults.cardColors(containerColor = UefaTheme.colors.elevation.background)
    ){
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Competition label
            Box(
                modifier = modifier
                    .padding(
                        start = UefaTheme.sizes.spacing.m,
                        top = UefaTheme.sizes.spacing.m
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // with exposes the label's competitionName and competitionLogo directly to the
                // call below.
                with(carouselModel.competitionLabel) {
                    CompetitionLabel(
                        competitionName = competitionName,
                        competitionLogo = competitionLogo
                    )
                }
            }
            // Title
            if(carouselModel.title.isNotEmpty()) {
                // Shown only for a non-empty title, so an empty string adds no padded empty row.
                Text(
                    modifier = modifier
                        .padding(UefaTheme.sizes.spacing.l),
                    text =carouselModel.title,
                    color = UefaTheme.colors.neutral.text01,
                    style = UefaTheme.typography.l_130_SystemBold
                )
            }
            // Carrousel
            if(filters.isNotEmpty()) {
                // The filter row appears only when there are filters. Its handler is rebuilt
                // whenever the callback, the filtered list or the filters change. It also receives
                // the selectedGroup state holder, and the row is highlighted from that state's
                // current value.
                LeagueFilterComponent(
                    modifier = modifier
                        .padding(
                            bottom = UefaTheme.sizes.spacing.l
                        ),
                    filters = filters,
                    onSelectionChanged = remember(onSelectionChanged, filteredStandings, filters) {
                        filterSelectionHandler(onSelectionChanged, filteredStandings, filters ,selectedGroup)
                    },
                    selectedFilter = selectedGroup.value
                )
            }
            // Each page's key is the hashCode of its standing item, so page state follows the item
            // rather than its position when the list changes.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(
                    start = UefaTheme.sizes.spacing.l,
                    end = UefaTheme.sizes.spacing.l
                ),
                pageSize = object: PageSize {
                    override fun Density.calculateMainAxisPageSize(
                        availableSpace: Int,
                        pageSpacing: Int
                    ): Int {
                        // Page width is the available space minus two page spacings. For example,
                        // 1000 px available with 40 px spacing gives 920 px pages, which leaves
                        // room for a neighbouring page to show.
                        return availableSpace - (2 * pageSpacing)
                    }
                },
                pageSpacing = UefaTheme.sizes.spacing.l,
                key = remember(filteredStandings) { { page: Int -> filteredStandings[page].hashCode() } },
                pageContent = {
                    Card(
                        shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
                        colors = CardDefaults.cardColors(containerColor = UefaTheme.colors.elevation.elevation01)
                    ) {
                        // Inside the carousel the standings table is compact and has no header or
                        // footer. Its background matches the surrounding card's elevation01
                        // colour.
                        StandingsCardContent(
                            standingItem = filteredStandings[it],
                            isCompact = true,
                            showHeader = false,
                            showFooter = false,
                            backgroundColor = UefaTheme.colors.elevation.elevation01,
                            navigation = navigation
                        )
                    }
                }
            )
            // Sits below the pager. It shows the localized link text and carries the PDF link from
            // the model, and taps on the all-standings action are forwarded to
            // onOpenAllStandingsClicked.
            LeagueStandingsCarouselBottomAction(
                linkText = stringResource(R.string.standings_live_scores_link),
                standingsPdfLink = carouselModel.standingsPdfLink,
                onOpenAllStandingsClicked = onOpenAllStandingsClicked
            )
        }
    }
}
