package com.torsano.ui.search

import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import com.torsano.domain.entities.ClosedReason
import com.torsano.ui.compose.search.SearchAction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Turns each SearchAction from the screen into view model state changes and fragment calls; it
 * holds only the fragment, so a fresh instance behaves like any other.
 */
internal class SearchEventHandler(private val fragment: SearchFragment): (SearchAction) -> Unit {
    
    override fun invoke(action: SearchAction) {
        
        val analyticsLazy = fragment.analyticsLazy
        val viewModel = fragment.viewModel
        
        when(action) {
            
            is SearchAction.OnSearchTriggered -> {
                
                val noSuggestions = action.noSuggestions
                
                // These three reset on every trigger, even when the query below turns out to be
                // empty.
                viewModel.value.isLoadingMore.value = false
                viewModel.value.isRefreshing.value = false
                viewModel.value.hasLoaded.value = false
                
                // With an empty query nothing else happens: lastQuery keeps its old value and the
                // search stays open.
                if(viewModel.value.currentSearchState().searchQuery.isNotEmpty()) {
                    
                    viewModel.value.lastQuery.value = viewModel.value.currentSearchState().searchQuery
                    
                    if(noSuggestions) {
                        viewModel.value.isFocused.value = true
                        viewModel.value.isEmptyState.value = false
                        viewModel.value.isError.value = false
                    } else {
                        viewModel.value.isFocused.value = false
                        viewModel.value.isFiltered.value = false
                    }
                    
                    viewModel.value.run {
                        
                        // A non-blank query that differs from lastSuggestion starts a new
                        // selection. Otherwise the current results are shown again by hiding
                        // suggestions and emitting searchEvents.
                        if (queryText.value.isNotBlank() && lastSuggestion != queryText.value) {
                            
                            onSuggestionSelected(queryText.value)
                            
                        } else {
                            
                            isSuggestionsVisible.value = false
                            selectedSuggestion.value = true
                            isSearching.value = false
                            searchEvents.tryEmit(Unit)
                            
                        }
                        
                    }
                    
                    // Dismissed only after the view model state above is set.
                    fragment.dismissSearch()
                    
                }
                
            }
            
            SearchAction.BackButton -> {
                // Set before onBackPressed so the closing path can read why the screen closed.
                fragment.closedReason = ClosedReason.BACK_BUTTON_TAPPED
                fragment.requireActivity().onBackPressed()
            }
            
            SearchAction.ClearClick -> {
                
                viewModel.value.isLoadingMore.value = false
                viewModel.value.isFocused.value = false
                
                viewModel.value.run {
                    
                    isLoadingMore.value = false
                    queryText.update { "" }
                    selectedSuggestion.value = null
                    // Drops the suggestion lookup started on focus so it is not left running for
                    // the cleared text.
                    suggestionJob?.cancel()
                    clearEvents.tryEmit("")
                    
                }
                
            }
            
            SearchAction.OnSearchFiltersClick -> {
                
                // The tag check keeps repeated taps from stacking a second filters dialog and
                // logging a second open event.
                if(fragment.childFragmentManager.findFragmentByTag("filters") == null) {
                    
                    val tracker = analyticsLazy.value
                    
                    tracker.trackOpenedFilters(
                        viewModel.value.isFiltered.value,
                        viewModel.value.lastQuery.value,
                        viewModel.value.currentSearchState().searchQuery,
                        viewModel.value.filterState.value
                    )
                    
                    viewModel.value.isFocused.value = false
                    
                    // Must use the same "filters" tag as the lookup above, or the duplicate check
                    // never matches.
                    SearchFiltersFragment.newInstance(fragment.scope.value)
                        .show(fragment.childFragmentManager, "filters")
                    
                }
                
                
            }
            
            // A tap on the background only hides the keyboard; no view model state changes.
            SearchAction.RootClick -> fragment.insetController.hide(WindowInsetsCompat.Type.ime())
            
            is SearchAction.SearchTextChanged -> {
                
                viewModel.value.isFocused.value = false
                viewModel.value.queryText.value = action.text
                
            }
            
            is SearchAction.FillInSuggestion -> {
                
                analyticsLazy.value.fillIn(action.searchText)
                
                viewModel.value.run {
                    // The typed text is saved as lastQuery before the suggestion replaces it.
                    lastQuery.value = queryText.value.toString()
                    queryText.value = action.suggestion
                    clearEvents.tryEmit(action.suggestion)
                }
                
            }
            
            is SearchAction.SuggestionSelected -> {
                
                // Picking the suggestion already in lastSuggestion just shows the results again,
                // with no analytics and no new selection.
                if(viewModel.value.lastSuggestion == action.suggestion) {
                    
                    viewModel.value.run {
                        
                        isSuggestionsVisible.value = false
                        selectedSuggestion.value = true
                        isSearching.value = false
                        searchEvents.tryEmit(Unit)
                        
                    }
                    
                } else {
                    
                    viewModel.value.run {
                        
                        // Captured before onSuggestionSelected, so fillIn reports the text the
                        // user typed rather than the suggestion.
                        lastQuery.value = queryText.value.toString()
                        isFiltered.value = true
                        analyticsLazy.value.fillIn(lastQuery.value)
                        
                        analyticsLazy.value.submit(
                            filled = true,
                            term = action.searchText,
                            suggestion = action.suggestion,
                            filter = filterState.value
                        )
                        
                        onSuggestionSelected(action.suggestion)
                        
                    }
                    
                    
                }
            
            }
            
            is SearchAction.OnFocusChanged -> {
                
                viewModel.value.run {
                    
                    if(action.focused) {
                        
                        // Read before launch so the executor works on the text as it was when
                        // focus arrived.
                        val searchText = queryText.value
                        
                        val search = viewModelScope.launch {
                            
                            SearchExecutor(
                                
                                viewModel = this@run,
                                searchText = searchText
                            )
                            
                        }
                        
                        // Only one suggestion job is kept; the old one is cancelled before the new
                        // one takes its place.
                        val previous = suggestionJob
                        previous?.cancel()
                        suggestionJob = search
                        
                    }
                    
                    // Runs on both gaining and losing focus; isSearching simply follows focus.
                    isLoadingMore.value = false
                    isSearching.value = action.focused
                    
                }
                
            }
            
        }
        
    }
    
}
