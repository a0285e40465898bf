/*
 * Holds one immutable snapshot of the search screen: visibility and loading flags, the current
 * text, the suggestion list and an optional search input.
 */
package com.torsano.ui.compose.search

import com.torsano.ui.search.SearchInput

/**
 * As a data class, a changed state comes from copy(), and equality compares every field.
 */
internal data class SearchUiState(
    val searchSuggestionContainer: Boolean,
    val searchSuggestionSpinner: Boolean,
    val searchVisible: Boolean,
    val noSearchResults: Boolean,
    val searchError: Boolean,
    val searchInProgress: Boolean,
    val suggestions: List<Any>,
    val searchText: String,
    val hasSearchResultsContainer: Boolean,
    val storiesVisible: Boolean,
    val clipsVisible: Boolean,
    val clearButtonVisibility: Boolean,
    val searchBtnVisible: Boolean,
    val searchFilters: Boolean,
    val noSuggestionResults: Boolean,
    val searchInput: SearchInput?,
    val isLoading: Boolean,
    val isKeyboardActionLoading: Boolean,
    val isShowNoResults: Boolean,
)
