/*
 * Each of the three builders returns a LazyListScope lambda that the caller passes as lazy list
 * content, so nothing is emitted until the list runs it. The lambda captures its arguments, so new
 * data needs a new call. The home feed lambda emits, in order, an optional header item, one item
 * per card in uiState.cards keyed through homeFeedItemKey, and an optional footer. The player
 * overview lambda emits one section per entry in state.data.items and forwards every callback
 * unchanged. The match events lambda passes all its arguments, plus the receiving scope itself as
 * the last argument, to populateMatchEventsList, which adds the items.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerpages.ui.overview.compose.PlayerDetailsOverviewSection
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewState
import com.bradara.feature.playerpages.ui.overview.viewmodel.PlayerDetailsOverviewViewModel
import com.bradara.feature.podcast.presentation.AudioShowViewModel
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.compose.populateMatchEventsList

/**
 * Builds the content of `HomefeedScreen` from the supplied [HomeFeedUiState].
 */
internal fun ScreenContentBuilder(
    headerItems: List<HomeFeedUIData>?,
    uiState: HomeFeedUiState,
    scrollToTop: Boolean,
    onComponentClick: (String, HomeFeedUIData) -> Unit,
    onHeaderItemClick: (HomeFeedUIData) -> Unit,
    headerVisible: State<Boolean>,
    selectedHeaderIndex: MutableState<Int>,
    viewModel: HomeFeedV2ViewModel,
    audioPlayer: AudioShowViewModel,
    rowState: StorytellerRowState,
    gridState: StorytellerGridState,
): LazyListScope.() -> Unit =
    {
        if (!headerItems.isNullOrEmpty()) {
            // The header is emitted only when headerItems is neither null nor empty, and always as
            // the first item. It has no key, so only the cards below it carry explicit keys. The
            // index passed to each card counts within uiState.cards, so it does not shift when the
            // header is present.
            item {
                // The header gets selectedHeaderIndex as a MutableState rather than a plain Int,
                // so it can write a new selection back to the caller. It reads headerVisible as a
                // State that the caller controls.
                HomeFeedHeader(
                    items = headerItems,
                    onComponentClick = onComponentClick,
                    onItemClick = onHeaderItemClick,
                    visible = headerVisible,
                    selectedIndex = selectedHeaderIndex,
                )
            }
        }

        itemsIndexed(
            items = uiState.cards,
            key = { index, componentItem -> homeFeedItemKey(index, componentItem) },
        ) { index, componentItem ->
            HomeFeedComponent(
                index = index,
                component = componentItem,
                viewModel = viewModel,
                audioPlayer = audioPlayer,
                rowState = rowState,
                gridState = gridState,
            )
        }

        if (scrollToTop) {
            // The footer is appended after the last card only when scrollToTop is true. With an
            // empty card list it follows the header directly, or is the only item.
            item {
                HomeFeedFooter()
            }
        }
    }

/**
 * Builds the content of the player details overview list.
 */
internal fun PlayerDetailsOverviewContentBuilder(
    state: UIState.Success<PlayerDetailsOverviewState>,
    onItemClick: (String) -> Unit,
    onSeeMoreClick: () -> Unit,
    onSeeLessClick: () -> Unit,
    viewModel: PlayerDetailsOverviewViewModel,
    themeProvider: ThemeProvider,
    competitionThemeFactory: CompetitionTheme.Factory,
    onFollowClick: () -> Unit,
    onShareClick: () -> Unit,
    isTablet: Boolean,
    onMatchClick: (String, String, String, String, Int) -> Unit,
): LazyListScope.() -> Unit =
    {
        items(state.data.items) { item ->
            PlayerDetailsOverviewSection(
                item = item,
                onItemClick = onItemClick,
                onSeeMoreClick = onSeeMoreClick,
                onSeeLessClick = onSeeLessClick,
                viewModel = viewModel,
                themeProvider = themeProvider,
                competitionThemeFactory = competitionThemeFactory,
                onFollowClick = onFollowClick,
                onShareClick = onShareClick,
                isTablet = isTablet,
                onMatchClick = onMatchClick,
            )
        }
    }

/**
 * Builds the content of the match events list.
 */
internal fun MatchEventsContentBuilder(
    events: List<*>,
    match: Match,
    selectedTeamId: String,
    config: Config,
    onPlayerClick: (String) -> Unit,
    onTeamClick: (String) -> Unit,
    onEventClick: (String) -> Unit,
    isLive: Boolean,
    onSubstitutionClick: (String) -> Unit,
    selectedIndex: Int?,
    onDismiss: () -> Unit,
): LazyListScope.() -> Unit =
    {
        populateMatchEventsList(
            events,
            match,
            selectedTeamId,
            config,
            onPlayerClick,
            onTeamClick,
            onEventClick,
            isLive,
            onSubstitutionClick,
            selectedIndex,
            onDismiss,
            this,
        )
    }
