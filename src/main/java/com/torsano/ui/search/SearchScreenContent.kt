/*
 * Renders the search screen in Compose from the fragment's view model. The composable collects
 * each view model flow as state and works out a few combined flags. It then builds one
 * SearchUiState and passes it to SearchScreen along with the fragment's theme, event handler,
 * delegates and data models. User actions go back through fragment.eventHandler, and the values it
 * changes reach this code again as newly collected state.
 */
package com.torsano.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.torsano.ui.compose.search.SearchScreen
import com.torsano.ui.compose.search.SearchUiState

internal class SearchScreenContent(private val composeView: ComposeView, private val fragment: SearchFragment) {
    
    @Composable
    operator fun invoke() {
        
        // The view model is read through viewModel.value each time it is used. noSuggestions is
        // collected twice and fills both noSuggestionResults and isShowNoResults.
        val viewModel = fragment.viewModel
        
        // Called on every recomposition. The strategy disposes of the composition when the view
        // tree's lifecycle is destroyed.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        
        // Starts as "" until the flow emits.
        val queryText = viewModel.value.queryText.collectAsState()
        // This one read feeds three fields: the suggestion container, searchInProgress and the
        // search button.
        val isSearching = viewModel.value.isSearching.collectAsState().value
        // hasResults also gates the filters button. With results and isSearching false,
        // searchFilters is true. With no results, searchFilters is false, so with isSearching also
        // false neither button shows.
        val hasResults = viewModel.value.hasResults.collectAsState(false).value
        // Drives both isLoading and isKeyboardActionLoading.
        val isLoading = viewModel.value.isLoading.collectAsState(false).value
        
        // Theme resolved against the fragment's context
        val theme = fragment.theme
        
        // Every state is collected in this one call, so an emission from any flow recomposes the
        // whole screen. Each flag reads false until its flow first emits.
        SearchScreen(
            
            theme = theme,
            searchEventCallback = fragment.eventHandler,
            searchUiState = SearchUiState(
                searchSuggestionContainer = isSearching,
                searchSuggestionSpinner = viewModel.value.isLoadingSuggestions.collectAsState().value,
                searchVisible = hasResults,
                noSearchResults = viewModel.value.noSearchResults.collectAsState(false).value,
                searchError = viewModel.value.isError.collectAsState(false).value,
                searchInProgress = isSearching,
                suggestions = viewModel.value.suggestions.collectAsState().value,
                searchText = queryText.value,
                hasSearchResultsContainer = viewModel.value.resultsContainerVisible.collectAsState(false).value,
                storiesVisible = viewModel.value.storiesVisible.collectAsState().value,
                clipsVisible = viewModel.value.clipsVisible.collectAsState().value,
                clearButtonVisibility = viewModel.value.hasQuery.collectAsState(false).value,
                // The search button while typing, the filters button once results show.
                searchBtnVisible = isSearching,
                searchFilters = hasResults && !isSearching,
                noSuggestionResults = viewModel.value.noSuggestions.collectAsState().value,
                searchInput = viewModel.value.searchInput.collectAsState().value,
                isLoading = isLoading,
                isKeyboardActionLoading = isLoading,
                isShowNoResults = viewModel.value.noSuggestions.collectAsState().value
            ),
            searchViewModel = viewModel.value,
            storiesDelegate = fragment.storiesDelegate,
            storiesDataModel = fragment.storiesDataModel.value,
            clipsDelegate = fragment.clipsDelegate,
            clipsDataModel = fragment.clipsDataModel.value
            
        )
        
    }
    
}
