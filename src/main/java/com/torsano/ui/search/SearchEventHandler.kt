/*
 * Turns each search screen action into changes on the fragment, its view model and the analytics
 * tracker. The handler keeps only the fragment and reads its viewModel and analyticsLazy on every
 * call, so it always acts on what those hold at that moment. Most branches write view model values
 * such as queryText, isSearching and lastQuery, and send one-off events with tryEmit. Suggestion
 * fetching is restarted through SearchJobRestarter. Analytics are sent only when the filters open,
 * on fill-in and when a new suggestion is picked.
 */
package com.torsano.ui.search

import androidx.core.view.WindowInsetsCompat
import com.torsano.domain.entities.ClosedReason
import com.torsano.ui.compose.search.SearchAction

/**
 * It implements the (SearchAction) -> Unit function type, so an instance can be called directly
 * with an action.
 */
internal class SearchEventHandler(private val fragment: SearchFragment): (SearchAction) -> Unit {
    
    override fun invoke(action: SearchAction) {
        
        val analyticsLazy = fragment.analyticsLazy
        val viewModel = fragment.viewModel
        
        when(action) {
            
            is SearchAction.OnSearchTriggered -> {
                
                // With an empty query nothing happens: lastQuery keeps its old value and the
                // search field stays open.
                if(viewModel.value.currentSearchState().searchQuery.isNotEmpty()) {
                    
                    // Stored before the branch below, so lastQuery holds the submitted query
                    // whether or not a new search starts.
                    viewModel.value.lastQuery.value = viewModel.value.currentSearchState().searchQuery
                    
                    viewModel.value.run {
                        
                        // A non-blank query that differs from lastSuggestion starts a new
                        // search. Otherwise the current results are shown again by hiding the
                        // suggestions.
                        if (queryText.value.isNotBlank() && lastSuggestion != queryText.value) {
                            
                            onSuggestionSelected(queryText.value)
                            
                        } else {
                            
                            isSearching.value = false
                            hideKeyboardEvents.tryEmit(Unit)
                            
                        }
                        
                    }
                    
                    // Runs on both branches, but only for a non-empty query.
                    fragment.dismissSearch()
                    
                }
                
            }
            
            SearchAction.BackButton -> {
                // Set before onBackPressed, so the reason is already stored when the back press is
                // handled.
                fragment.closedReason = ClosedReason.BACK_BUTTON_TAPPED
                fragment.requireActivity().onBackPressed()
            }
            
            SearchAction.ClearClick -> {
                
                viewModel.value.run {
                    
                    // Resets the query and suggestion state and cancels any pending suggestion
                    // job; the safe call skips the cancel when there is no job. clearEvents then
                    // gets an empty string.
                    queryText.value = ""
                    noSuggestions.value = false
                    suggestions.value = emptyList()
                    suggestionJob?.cancel()
                    clearEvents.tryEmit("")
                    
                }
                
            }
            
            SearchAction.OnSearchFiltersClick -> {
                
                // The tag check stops a second tap from showing another filters fragment while one
                // is already attached.
                if(fragment.childFragmentManager.findFragmentByTag("filters") == null) {
                    
                    val tracker = analyticsLazy.value
                    
                    tracker.trackOpenedFilters(
                        viewModel.value.lastQuery.value,
                        viewModel.value.currentSearchState().searchQuery,
                        viewModel.value.filterState.value
                    )
                    
                    // SearchScreenContent maps isSearching to the suggestion container, so
                    // clearing it hides the suggestions before the filters show.
                    viewModel.value.isSearching.value = false
                    
                    SearchFiltersFragment.newInstance()
                        .show(fragment.childFragmentManager, "filters")
                    
                }
                
                
            }
            
            // A tap outside the fields only hides the soft keyboard.
            SearchAction.RootClick -> fragment.insetController.hide(WindowInsetsCompat.Type.ime())
            
            is SearchAction.SearchTextChanged -> {
                
                // On each keystroke the no-suggestions flag is cleared before the new text is
                // stored, and then a new SearchJobRestarter restarts suggestions for that text.
                viewModel.value.noSuggestions.value = false
                viewModel.value.queryText.value = action.text
                SearchJobRestarter(viewModel.value).restart()
                
            }
            
            is SearchAction.FillInSuggestion -> {
                
                // The tracker gets action.searchText, while the field below is filled with
                // action.suggestion.
                analyticsLazy.value.fillIn(action.searchText)
                
                viewModel.value.run {
                    // The typed text goes into lastQuery before the suggestion replaces it, and
                    // clearEvents carries the suggestion text.
                    lastQuery.value = queryText.value
                    queryText.value = action.suggestion
                    clearEvents.tryEmit(action.suggestion)
                }
                
            }
            
            is SearchAction.SuggestionSelected -> {
                
                // Picking the suggestion already in lastSuggestion just shows the results again,
                // with no analytics and no new search.
                if(viewModel.value.lastSuggestion == action.suggestion) {
                    
                    viewModel.value.run {
                        
                        isSearching.value = false
                        hideKeyboardEvents.tryEmit(Unit)
                        suggestionSelectedEvents.tryEmit(Unit)
                        
                    }
                    
                } else {
                    
                    viewModel.value.run {
                        
                        // lastQuery takes the typed text before the analytics calls, so fillIn
                        // reports what was typed and not the picked suggestion.
                        lastQuery.value = queryText.value
                        analyticsLazy.value.fillIn(lastQuery.value)
                        
                        analyticsLazy.value.submit(
                            filled = true,
                            term = action.searchText,
                            suggestion = action.suggestion,
                            filter = filterState.value
                        )
                        
                        // The search starts only after both analytics calls have run.
                        onSuggestionSelected(action.suggestion)
                        
                    }
                    
                    
                }
            
            }
            
            is SearchAction.OnFocusChanged -> {
                
                viewModel.value.run {
                    
                    if(action.focused) {
                        
                        // Only one suggestion job is kept; the restarter cancels the old one.
                        SearchJobRestarter(this).restart()
                        
                    }
                    
                    // Runs on both gaining and losing focus; isSearching simply follows focus.
                    // Losing it keeps the suggestions open while no search has been made, as
                    // there are no results to show yet.
                    isSearching.value = action.focused || searchInput.value == null
                    
                }
                
            }
            
        }
        
    }
    
}
