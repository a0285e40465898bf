/*
 * Builds the rows of the standings detail list inside a lazy list. When the screen state has a
 * group standings model, two fixed items come first: the group card and then its legend. After
 * them comes one row per entry in the state's items. Each entry is drawn by its runtime type. Its
 * neighbours in the same list decide the divider and the rounded corners of match rows.
 */
package com.bradara.feature.standings.presentation.details

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.details.DateSeparatorItem
import com.bradara.feature.standings.compose.details.GroupHeader
import com.bradara.feature.standings.compose.details.MatchItem
import com.bradara.feature.standings.compose.details.model.StandingDateHeaderModel
import com.bradara.feature.standings.compose.details.model.StandingHeaderModel
import com.bradara.feature.standings.presentation.details.model.StandingsDetailScreenState

internal fun LazyListScope.StandingsDetailItemList(
    state: State<StandingsDetailScreenState>,
    navigation: StandingsNavigation,
    viewModel: IStandingsDetailComposeViewModel
) {
    // Variants 0 and 1 are placed in this order, so the card always sits above its legend, and
    // both appear only while the group model is non-null.
    state.value.groupStandingsModel?.let { group ->
        item { StandingsDetailItemContent(0, group, navigation) }
        item { StandingsDetailItemContent(1, group, navigation) }
    }
    // Indexed iteration is needed because each row reads its neighbours at index - 1 and index + 1
    // from the same list.
    itemsIndexed(state.value.items) { index, item ->
        StandingsDetailItem(item, index, state, viewModel)
    }
}

@Composable
private fun StandingsDetailItem(
    item: Any?,
    index: Int,
    state: State<StandingsDetailScreenState>,
    viewModel: IStandingsDetailComposeViewModel
) {
    // An entry that matches none of the three types renders nothing and takes no space.
    when {
        item is MatchUnitUiModel -> {
            // getOrNull returns null past either end, so the first row has no divider and no top
            // rounding, and the last row is bottom-rounded. For example, with [date header, match
            // A, match B, group header], A is top-rounded without a divider, and B has a divider
            // and is bottom-rounded.
            MatchItem(
                item = item,
                showDivider = state.value.items.getOrNull(
                    index - 1
                ) is MatchUnitUiModel,
                isBottomRounded = state.value.items.getOrNull(
                    index + 1
                ) !is MatchUnitUiModel,
                isTopRounded = state.value.items.getOrNull(
                    index - 1
                ) is StandingDateHeaderModel,
                onMatchClick = { match ->
                    match.generalInfo.let {
                        // Season and competition come from the match's general info, and the phase
                        // is passed as its string form.
                        viewModel.onStandingClicked(
                            seasonYear = it.seasonYear,
                            matchId = match.matchId,
                            compId = it.matchCompetitionId,
                            phase = it.phase.toString()
                        )
                    }
                }
            )
        }

        item is StandingHeaderModel -> {
            GroupHeader(
                item = item
            )
        }

        item is StandingDateHeaderModel -> {
            DateSeparatorItem(
                item = item
            )
        }
    }
}
