package com.bradara.feature.match.presentation.matches

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.DrawCardComponent
import com.bradara.feature.match.ui.data.LoadingState
import com.bradara.feature.match.ui.match.DateGroupHeaderItem
import com.bradara.feature.match.ui.match.DateRangeGroupHeaderItem
import com.bradara.feature.match.ui.match.data.DateGroupHeader
import com.bradara.feature.match.ui.match.data.DateRangeGroupHeader
import com.bradara.feature.match.ui.match.data.DrawItem
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.match.ui.match.matchunit.vertical.MatchUnit

/**
 * The fixtures and results list of the matches screen: the paging state's items in a list, with a
 * spinner in the middle while the first page loads and one at the top or bottom while an earlier
 * or a later page loads over a shown list.
 *
 * Plain form: match items show as match units (a click opens the match), date titles as date
 * separators, competition headers as text, draws as draw cards (a click opens the draw); the other
 * item kinds show nothing yet.
 */
@Composable
fun FixturesAndResultsContent(viewModel: IFixturesAndResultsViewModel, listState: LazyListState) {
    val pagingState by viewModel.data.collectAsStateWithLifecycle()

    BoxWithConstraints(Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .background(UefaTheme.colors.elevation.background)
                .fillMaxSize(),
            state = listState,
            // The bottom padding lets the last items scroll up to the top part of the screen.
            contentPadding = PaddingValues(
                start = UefaTheme.sizes.spacing.m,
                top = 50.dp,
                end = UefaTheme.sizes.spacing.m,
                bottom = maxHeight * 0.9f,
            ),
        ) {
            items(pagingState.items) { item ->
                when (item) {
                    is MatchItem -> MatchUnit(
                        modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.xs),
                        data = item.matchUnitData,
                        onMatchClick = { viewModel.onMatchSelected(item) },
                    )

                    // Today, yesterday and tomorrow by name, other days in the long form. The
                    // contract has no handler for the date's calendar button, so it stays hidden.
                    is DateGroupHeader -> DateGroupHeaderItem(item, onClick = null)

                    is DateRangeGroupHeader -> DateRangeGroupHeaderItem(item, onClick = null)

                    is HeaderItem -> Text(
                        text = item.competitionLabel,
                        modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.s),
                        color = UefaTheme.colors.neutral.text02,
                    )

                    is DrawItem -> DrawCardComponent(
                        modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.xs),
                        competitionLabel = item.competitionLabelUiModel,
                        imageRes = item.cardBackgroundImageId,
                        data = item.drawCardData,
                        onCardClick = {
                            viewModel.onDrawSelected(item.drawCardData.id, item.drawCardData.state, item.competitionId)
                        },
                    )

                    else -> {}
                }
            }
        }

        val initialLoading = pagingState.initialLoadingState
        if (initialLoading == LoadingState.LOADING) {
            CircularProgressIndicator(Modifier.align(Alignment.Center), color = Color.White)
        }
        if (pagingState.prependLoadingState == LoadingState.LOADING && initialLoading == LoadingState.IDLE) {
            CircularProgressIndicator(Modifier.align(Alignment.TopCenter), color = Color.White)
        }
        if (pagingState.appendLoadingState == LoadingState.LOADING && initialLoading == LoadingState.IDLE) {
            CircularProgressIndicator(Modifier.align(Alignment.BottomCenter), color = Color.White)
        }
    }
}
