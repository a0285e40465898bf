package com.torsano.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.remote.search.SearchSuggestionSource
import com.torsano.ui.common.debounceAfter
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * ViewModel managing state for [SearchFragment].
 *
 * @param suggestionSource Provider for search suggestions
 */
internal class SearchViewModel(
    val suggestionSource: SearchSuggestionSource
) : ViewModel() {
    /** Cancelled when a suggestion is selected. */
    var suggestionJob: Job? = null

    /** Current search query text. */
    val queryText = MutableStateFlow<CharSequence>("")

    val isSearching = MutableStateFlow(false)

    val suggestions = MutableStateFlow<List<Any>>(emptyList())

    val isSuggestionsVisible = MutableStateFlow(false)
    val selectedSuggestion = MutableStateFlow<Any?>(null)

    /** Set when results were loaded and the content type is not stories. */
    val isEmptyState = MutableStateFlow(false)

    /** Whether initial data has loaded. */
    val hasLoaded = MutableStateFlow(false)

    val hasResults = MutableStateFlow(false)

    val isLoadingMore = MutableStateFlow(false)

    val isRefreshing = MutableStateFlow(false)

    /** Whether the last data load failed. */
    val isError = MutableStateFlow(false)

    /**
     * True only after data has loaded and while no load-more is running. The init block uses it to
     * clear isRefreshing.
     */
    private val loadState = combine(hasLoaded, isLoadingMore) { loaded, loadingMore -> loaded && !loadingMore }

    val isInputFocused = MutableStateFlow(false)

    val lastQuery = MutableStateFlow("")

    val isFiltersOpen = MutableStateFlow(false)

    /** Last suggestion selected from the dropdown. */
    var lastSuggestion: CharSequence = ""

    /**
     * Replay 1 gives a late collector the latest request. With DROP_OLDEST, tryEmit never fails.
     */
    val searchRequests = MutableSharedFlow<SearchInput>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val hasQuery = queryText.map { it.isNotEmpty() }

    val isLoadingSuggestions = MutableStateFlow(false)

    val hasSelectedSuggestion = selectedSuggestion.map { it != null }

    val searchInputState = combine(isSuggestionsVisible, selectedSuggestion, isSearching) { visible, selected, searching ->
        Triple(visible, selected, searching)
    }

    val isResultsMode = searchInputState.map { (visible, selected, searching) ->
        visible && selected == null && !searching
    }

    val suggestionItems = combine(isLoadingSuggestions, suggestions) { loading, items ->
        if (loading) emptyList() else items
    }

    /**
     * The array form of combine keeps the values in the order listed here, so consumers read them
     * by position.
     */
    val uiState = combine<Any, List<Any>>(
        loadState,
        suggestions,
        isLoadingSuggestions,
        isResultsMode,
        queryText,
        hasResults,
        isEmptyState,
        isSuggestionsVisible,
        isRefreshing,
        isSearching
    ) { values -> values.toList() }

    val resultsFlow = combine(selectedSuggestion, isSearching, isRefreshing, isResultsMode) { selected, searching, refreshing, resultsMode ->
        resultsMode && selected == null && !searching && !refreshing
    }.debounceAfter(200L)

    val isResultsHidden = resultsFlow.map { !it }

    val dropdownState = combine(isSuggestionsVisible, suggestionItems) { visible, items ->
        visible && items.isNotEmpty()
    }

    val readyState = dropdownState.debounce(100L)

    val screenState = combine(uiState, isResultsMode, isResultsHidden) { state, resultsMode, hidden ->
        Triple(state, resultsMode, hidden)
    }

    /**
     * No replay, plus one buffered slot with DROP_OLDEST, so tryEmit always succeeds. Events sent
     * while nothing collects are lost.
     */
    val closeEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val hideKeyboardEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val openFiltersEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Search filter configuration including content type and date range. */
    val filterState = MutableStateFlow(SearchFilter())

    val scrollToTopEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    val retryEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    init {
        // lastQuery changes only after 500 ms without new input. Typing "abc" quickly gives one
        // update, "abc".
        val filteredFlow = queryText.debounce(500L)
        filteredFlow.onEach { query -> lastQuery.value = query.toString() }.launchIn(viewModelScope)
        // A StateFlow emits its current value on collection, so a request with the initial filter
        // is sent at start. Every later filter change sends another.
        filterState.onEach { searchRequests.tryEmit(currentSearchState()) }.launchIn(viewModelScope)
        loadState.onEach { ready -> if (ready) isRefreshing.value = false }.launchIn(viewModelScope)
    }

    /** Builds a search request snapshot from the current ViewModel state. */
    fun currentSearchState() = SearchInput(
        queryText.value.toString(),
        filterState.value,
        false
    )

    /**
     * queryText must be set before currentSearchState so the request carries the chosen
     * suggestion. Cancelling suggestionJob stops pending suggestion work from overriding the
     * selection.
     */
    fun onSuggestionSelected(suggestion: CharSequence) {
        queryText.value = suggestion
        suggestionJob?.cancel()
        hideKeyboardEvents.tryEmit(Unit)
        selectedSuggestion.value = null
        isSuggestionsVisible.value = true
        lastSuggestion = suggestion
        val request = currentSearchState()
        searchRequests.tryEmit(request)
    }

    companion object
}
