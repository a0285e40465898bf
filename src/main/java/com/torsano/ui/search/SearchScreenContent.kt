package com.torsano.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.torsano.ui.compose.search.SearchScreen
import com.torsano.ui.compose.search.SearchUiState

/**
 * Builds the search screen from the fragment's view model, data models and handlers.
 */
internal class SearchScreenContent(private val composeView: ComposeView, private val fragment: SearchFragment) {
    
    @Composable
    operator fun invoke() {
        
        val viewModel = fragment.viewModel
        
        // Ties disposal to the view tree lifecycle, so the composition goes with the fragment's
        // view rather than with window detach.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        
        // Starts as "" until the flow emits. It is collected on its own because searchText needs
        // it converted with toString.
        val queryText = viewModel.value.queryText.collectAsState("")
        
        // Theme resolved against the fragment's context
        val theme = fragment.getStoryPlayer().resolveTheme(fragment.requireContext())
        
        // Every state is collected in this one call, so an emission from any flow recomposes the
        // whole screen. Each flag reads false until its flow first emits. A new SearchEventHandler
        // is made on each recomposition.
        SearchScreen(
            
            theme = theme,
            eventHandler = SearchEventHandler(fragment),
            uiState = SearchUiState(
                isFilteredFlow = viewModel.value.filteredFlow.collectAsState(false).value,
                isResultsFlow = viewModel.value.resultsFlow.collectAsState(false).value,
                suggestionState = viewModel.value.combinedSuggestionState.collectAsState(false).value,
                mergedSearchState = viewModel.value.mergedState.collectAsState(false).value,
                isLoadingMore = viewModel.value.isLoadingMore.collectAsState(false).value,
                isSuggestionVisible = viewModel.value.isSuggestionsVisible.collectAsState(false).value,
                suggestions = viewModel.value.suggestions.collectAsState(emptyList()).value,
                searchText = queryText.value.toString(),
                historyFlow = viewModel.value.historyFlow.collectAsState(false).value,
                isError = viewModel.value.isError.collectAsState(false).value,
                isEmptyState = viewModel.value.isEmptyState.collectAsState(false).value,
                suggestionFlowSource = viewModel.value.suggestionFlowSource.collectAsState(false).value,
                isDebounceFlow = viewModel.value.debouncedQuery.collectAsState(false).value,
                isPaged = viewModel.value.pagedResults.collectAsState(false).value,
                isFocusChanged = viewModel.value.isFocused.collectAsState(false).value,
                filters = fragment.filtersState.collectAsState().value,
                isReadyState = viewModel.value.readyState.collectAsState(false).value,
                throttledState = viewModel.value.throttledState.collectAsState(false).value,
                mergedResults = viewModel.value.mergedResults.collectAsState(false).value
            ),
            viewModel = viewModel.value,
            searchScreenEventHandler = fragment.eventHandler,
            stories = fragment.storiesDataModel.value,
            searchStateHandler = fragment.stateHandler,
            clips = fragment.clipsDataModel.value
            
        )
        
    }
    
}
