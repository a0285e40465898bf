package com.bradara.feature.standings.compose.league

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.league.model.CarouselStandingsModel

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
        // Remembered without keys, so the initial selection persists across recompositions even
        // when filters change.
        mutableStateOf(filters.firstOrNull()?.id)
    }

    // Null selection falls back to the first group's filter, which requires a non-empty
    // pinnedGroupList.
    val carouselData = selectedFilterState.value?.let { selectedFilterId ->
        pinnedGroupList.filter { it.filter?.id == selectedFilterId }
    } ?: pinnedGroupList.filter { it.filter?.id == pinnedGroupList.first().filter?.id }

    val pageCount = carouselData.size

    // The lambda reads the current size, so the pager follows filter changes.
    val state = rememberPagerState(pageCount = { pageCount })

    val accessibilityLabelOpen = stringResource(id = R.string.accessibility_label_open)
    val accessibilityTitleGroupStandings =
        stringResource(id = R.string.accessibiltiy_standings_group_standings_title)

    // An unmatched or null selection yields an empty label.
    val groupLabel = filters.firstOrNull { it.id == selectedFilterState.value }?.title ?: ""
    val accessibilityDescription = buildAccessibilityDescription(
        carouselModel.competitionLabelModel,
        accessibilityTitleGroupStandings,
        groupLabel,
        carouselData
    )

    // Restarts on page change or new data; the size check skips pages beyond a shrunk list.
    LaunchedEffect(state.currentPage, carouselData) {
        if (carouselData.size > state.currentPage) {
            onCarouselSwipe(
                carouselData[state.currentPage].groupCompetitionId,
                carouselData[state.currentPage].groupInternationalName
            )
        }
    }

    val cardShape = RoundedCornerShape(size = UefaTheme.sizes.roundCorners.m)
    val cardColors = CardDefaults.cardColors(containerColor = UefaTheme.colors.elevation.elevation01)

    Card(
        modifier = modifier
            .padding(horizontal = UefaTheme.sizes.spacing.m, vertical = 0.dp)
            .semantics {
                contentDescription = accessibilityDescription
                onClick(label = accessibilityLabelOpen) {
                    onOpenAllStandingsClicked()
                    // Returning true reports the accessibility click as handled.
                    true
                }
            },
        shape = cardShape,
        colors = cardColors
    )
    {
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
