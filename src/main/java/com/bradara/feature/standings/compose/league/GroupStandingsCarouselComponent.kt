/*
 * Shows pinned group standings as a swipeable card carousel with optional filter chips.
 * GroupStandingsCarouselComponent keeps the selected filter id in remembered state and derives the
 * groups to show from it. It passes that list, the pager state and the selection state to
 * GroupStandingsCarouselContent, which lays out the label, title, chips, pager and all-standings
 * link. Choosing a chip writes the selection state, which recomputes the groups on the next
 * composition. A change of page or data then reports the visible group through onCarouselSwipe,
 * and the whole card is one accessibility node whose click opens all standings.
 */
package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabel
import com.bradara.android.core.component.ui.compose.league.LeagueFilterComponent
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.GroupStandingsCard
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.league.model.CarouselStandingsModel

/**
 * Swipes, filter choices and taps on the card leave this component only through the callbacks
 * passed here.
 */
@Composable
internal fun GroupStandingsCarouselComponent(
    modifier: Modifier = Modifier,
    carouselModel: CarouselStandingsModel<GroupStandingUIModel>,
    standingsNavigation: StandingsNavigation,
    onOpenAllStandingsClicked: () -> Unit,
    onSelectionChanged: (String?, String?) -> Unit,
    onCarouselSwipe: (String?, String?) -> Unit
) {
    val pinnedGroupList: List<GroupStandingUIModel> = carouselModel.data

    val filters: List<FilterModel> = carouselModel.filters

    /**
     * If no filter is selected, the groups sharing the first group's filter are displayed
     */
    val selectedFilterState = remember {
        // Remembered without keys, so the first filter id is taken on first composition only, and
        // later changes to filters do not reset the selection; with no filters it starts as null.
        mutableStateOf(filters.firstOrNull()?.id)
    }

    // With a selection, only groups whose filter id equals it are kept; with none, groups sharing
    // the first group's filter id are kept. Example: groups a1 and a2 under filter A and b1 under
    // B; selecting B gives [b1], while a null selection gives [a1, a2].
    val carouselData = selectedFilterState.value?.let { selectedFilterId ->
        pinnedGroupList.filter { it.filter?.id == selectedFilterId }
    } ?: pinnedGroupList.filter { it.filter?.id == pinnedGroupList.first().filter?.id }

    val pageCount = carouselData.size

    // The page count follows the size of the currently filtered list, so switching filters changes
    // how many pages the pager has.
    val state = rememberPagerState(pageCount = { pageCount })

    val accessibilityLabelOpen = stringResource(id = R.string.accessibility_label_open)
    val accessibilityTitleGroupStandings =
        stringResource(id = R.string.accessibiltiy_standings_group_standings_title)

    // Title of the selected filter, used in the description; it is empty when no filter id
    // matches, as with an empty filter list.
    val groupLabel = filters.firstOrNull { it.id == selectedFilterState.value }?.title ?: ""
    // Built from the competition label, both strings and a copy of the shown groups, so the
    // description follows the current filter.
    val accessibilityDescription = buildAccessibilityDescription(
        carouselModel.competitionLabelModel,
        accessibilityTitleGroupStandings,
        groupLabel,
        ArrayList(carouselData)
    )

    // Relaunches whenever the current page or the shown list changes, and reports the visible
    // group's competition id and international name.
    LaunchedEffect(state.currentPage, carouselData) {
        // After a filter switch the list can be shorter than the page index. For example, on page
        // 3 of 4, switching to a filter with 2 groups skips the report instead of indexing past
        // the end.
        if (carouselData.size > state.currentPage) {
            onCarouselSwipe(
                carouselData[state.currentPage].groupCompetitionId,
                carouselData[state.currentPage].groupInternationalName
            )
        }
    }

    val cardShape = RoundedCornerShape(size = UefaTheme.sizes.roundCorners.m)
    val cardColors = CardDefaults.cardColors(containerColor = UefaTheme.colors.elevation.elevation01)

    // The semantics block gives the card one description and a click action, labelled with the
    // open string, that runs onOpenAllStandingsClicked.
    Card(
        modifier = modifier
            .padding(horizontal = UefaTheme.sizes.spacing.m, vertical = 0.dp)
            .semantics {
                contentDescription = accessibilityDescription
                onClick(label = accessibilityLabelOpen) {
                    onOpenAllStandingsClicked()
                    // Returning true tells accessibility services the action was handled.
                    true
                }
            },
        shape = cardShape,
        colors = cardColors
    )
    {
        // The selection state is passed down so the chips can change it; the new value then
        // recomputes carouselData in the caller.
        GroupStandingsCarouselContent(
            carouselModel,
            filters,
            onSelectionChanged,
            carouselData,
            state,
            onOpenAllStandingsClicked,
            selectedFilterState,
            standingsNavigation)
    }
}

/**
 * The carousel card's body: competition label, title, the filter chips, one compact table a page
 * (the next page peeking beside it) and the link to all standings.
 */
@Composable
private fun GroupStandingsCarouselContent(
    carouselModel: CarouselStandingsModel<GroupStandingUIModel>,
    filters: List<FilterModel>,
    onSelectionChanged: (String?, String?) -> Unit,
    carouselData: List<GroupStandingUIModel>,
    state: PagerState,
    onOpenAllStandingsClicked: () -> Unit,
    selectedFilterState: MutableState<String?>,
    standingsNavigation: StandingsNavigation,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The competition label row is drawn only when the model's flag asks for it, and the title
        // only when it is not empty.
        if (carouselModel.competitionLabelModel.shouldDisplayCompetitionLabel) {
            Box(
                modifier = Modifier.padding(start = UefaTheme.sizes.spacing.m, top = UefaTheme.sizes.spacing.m),
                contentAlignment = Alignment.TopStart
            ) {
                CompetitionLabel(
                    logoResource = carouselModel.competitionLabelModel.competitionLogo,
                    competitionName = carouselModel.competitionLabelModel.competitionName
                )
            }
        }
        if (carouselModel.title.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(UefaTheme.sizes.spacing.l),
                text = carouselModel.title,
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold
            )
        }
        // Chips appear only when there are filters; a null selection is passed as an empty
        // selected id.
        if (filters.isNotEmpty()) {
            LeagueFilterComponent(
                modifier = Modifier.padding(bottom = UefaTheme.sizes.spacing.l),
                data = filters,
                selectedId = selectedFilterState.value.orEmpty(),
                // The handler stores the choice, then reports the first shown group and the
                // filter's tracking name.
                onSelected = remember(onSelectionChanged, carouselData, filters) {
                    // Keyed on the callback, the shown groups and the filters, so a new handler
                    // with a fresh copy of the list is made whenever any of them changes.
                    FilterSelectionHandler(onSelectionChanged, ArrayList(carouselData), filters, selectedFilterState)
                }
            )
        }
        // Pages are keyed by each group's hashCode rather than by index. With 360 px available and
        // 16 px spacing, each page is 360 - 32 = 328 px wide.
        HorizontalPager(
            state = state,
            contentPadding = PaddingValues(start = UefaTheme.sizes.spacing.l, end = UefaTheme.sizes.spacing.l),
            pageSize = object : PageSize {
                // Each page is two spacings narrower than the pager, so the next page shows
                // beside it.
                override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int =
                    availableSpace - (2 * pageSpacing)
            },
            pageSpacing = UefaTheme.sizes.spacing.l,
            key = { page -> carouselData[page].hashCode() },
        ) { page ->
            Card(
                shape = RoundedCornerShape(UefaTheme.sizes.roundCorners.m),
                colors = CardDefaults.cardColors(containerColor = UefaTheme.colors.elevation.elevation02)
            ) {
                // Each page is a compact table without a footer, drawn on the same elevation02
                // colour as its card.
                GroupStandingsCard(
                    standingsItem = carouselData[page],
                    showFooter = false,
                    compact = true,
                    backgroundColor = UefaTheme.colors.elevation.elevation02,
                    standingsNavigation = standingsNavigation
                )
            }
        }
        // The all-standings link sits below the pager and receives the model's linkAction and the
        // open callback.
        BottomActionRow(
            text = stringResource(R.string.core_lib_all_standings_league_format_button),
            linkAction = carouselModel.linkAction,
            onOpenAllStandingsClicked = onOpenAllStandingsClicked
        )
    }
}
