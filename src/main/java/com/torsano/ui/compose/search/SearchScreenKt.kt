/*
 * Draws the search page as a Scaffold with SearchTopBar on top and a column below. The column's
 * contents are chosen entirely from flags in SearchUiState. Every user event, from the top bar,
 * the suggestions list or the background, leaves through searchEventCallback as a SearchAction.
 * Each column block is guarded by its own separate if, so several can show at once, stacked in the
 * order written. searchSuggestionContainer switches between suggestion mode and results mode.
 */
package com.torsano.ui.compose.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.search.results.SearchErrorView
import com.torsano.ui.compose.search.results.SearchNoResultsView
import com.torsano.ui.compose.search.results.StorytellerSearchResults
import com.torsano.ui.compose.search.suggestion.SuggestionsList
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchViewModel

/**
 * searchViewModel goes only to the top bar, and the delegates and data models go unchanged to
 * StorytellerSearchResults.
 */
@Composable
internal fun SearchScreen(
    theme: UiTheme.Theme,
    searchEventCallback: (SearchAction) -> Unit,
    searchUiState: SearchUiState,
    searchViewModel: SearchViewModel,
    storiesDelegate: StorytellerListViewDelegate,
    storiesDataModel: StorytellerStoriesDataModel,
    clipsDelegate: StorytellerListViewDelegate,
    clipsDataModel: StorytellerClipsDataModel
) {
    // Zero insets mean the Scaffold adds no system-bar padding, so paddingValues reflects only the
    // top bar.
    val windowInsets = WindowInsets(0.dp)
    // The theme's text colours: primaryText is the one on dark backgrounds, secondaryText the one
    // on light ones.
    val bg = Color(if (theme.isDark) theme.colors.secondaryText.primary else theme.colors.primaryText.primary)
    // A remembered source with indication = null makes the whole screen clickable without a
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // Keyed on the callback, so the lambda and the clickable modifier stay the same across
    // recompositions until the callback changes.
    val onClick = remember(searchEventCallback) {
        { searchEventCallback(SearchAction.RootClick) }
    }
    // hideFromAccessibility keeps this catch-all background click out of the accessibility tree.
    Scaffold(
        modifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ).semantics { hideFromAccessibility() },
        topBar = {
            SearchTopBar(
                Modifier,
                theme = theme,
                searchViewModel = searchViewModel,
                searchUiState = searchUiState,
                searchEventCallback = searchEventCallback
            )
        },
        containerColor = bg,
        contentWindowInsets = windowInsets,
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(top = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // True means suggestion mode, which can show suggestions or no-results. False lets
            // results appear once there is input.
            val suggestionContainer = searchUiState.searchSuggestionContainer
            val suggestionsLoading = searchUiState.searchSuggestionSpinner
            // The spinner uses the opposite color of the background
            val progressBarColor =
                Color(if (theme.isDark) theme.colors.primaryText.primary else theme.colors.secondaryText.primary)

            // The error box fills the column but is not exclusive, so later blocks still render if
            // their flags are set.
            if (searchUiState.searchError) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    SearchErrorView(theme = theme)
                }
            }

            // No-results appears only in suggestion mode.
            if (searchUiState.isShowNoResults && suggestionContainer) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    SearchNoResultsView(theme = theme)
                }
            }

            // Suggestions are hidden while searchSuggestionSpinner is true. The spinner below
            // depends on isLoading, not on this flag.
            if (suggestionContainer && !suggestionsLoading) {
                SuggestionsList(
                    searchUiState,
                    theme,
                    searchEventCallback
                )
            }

            if (searchUiState.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.wrapContentSize(),
                        color = progressBarColor
                    )
                }
            }

            // Results need both non-null input and suggestion mode off. For example, input "cat"
            // with the container on shows suggestions instead.
            if (searchUiState.searchInput != null && !suggestionContainer) {
                StorytellerSearchResults(
                    theme,
                    searchUiState,
                    storiesDelegate,
                    storiesDataModel,
                    clipsDelegate,
                    clipsDataModel
                )
            }
        }
    }
}
