package com.torsano.ui.search

import androidx.lifecycle.ViewModel
import com.torsano.remote.search.SearchSuggestionSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * ViewModel managing state for [SearchFragment]: the typed text, the suggestions, the search that
 * the results show and how its two lists (stories and clips) loaded. The search itself runs in
 * the lists' own entry points, which get [searchInput]; each list reports back through its
 * delegate (SearchListDelegate2 for stories, SearchListDelegate for clips).
 *
 * @param suggestionSource Provider for search suggestions (SearchJobRestarter runs the lookup)
 */
internal class SearchViewModel(
    val suggestionSource: SearchSuggestionSource
) : ViewModel() {
    /** Cancelled when a suggestion is selected or the text is cleared. */
    var suggestionJob: Job? = null

    /** Current search query text. */
    val queryText = MutableStateFlow("")

    /** Whether the search field has focus: the suggestions area shows instead of the results. */
    val isSearching = MutableStateFlow(false)

    val suggestions = MutableStateFlow<List<String>>(emptyList())

    val isLoadingSuggestions = MutableStateFlow(false)

    /** Set when a suggestion lookup for the typed text came back empty. */
    val noSuggestions = MutableStateFlow(false)

    /** The text the user typed last (before a suggestion replaced it), for analytics. */
    val lastQuery = MutableStateFlow("")

    /** Last suggestion searched for. */
    var lastSuggestion: String = ""

    /** Search filter configuration including sort order, content type and date range. */
    val filterState = MutableStateFlow(SearchFilter())

    /** The search the results show; null until one is made. */
    val searchInput = MutableStateFlow<SearchInput?>(null)

    /** Each list's load: running, failed, and whether it has items to show. */
    val isLoadingStories = MutableStateFlow(false)
    val isLoadingClips = MutableStateFlow(false)
    val storiesError = MutableStateFlow(false)
    val clipsError = MutableStateFlow(false)
    val storiesVisible = MutableStateFlow(false)
    val clipsVisible = MutableStateFlow(false)

    val isLoading = combine(isLoadingStories, isLoadingClips) { stories, clips -> stories || clips }

    /** A search was made: the results (and the filters button) are shown. */
    val hasResults = searchInput.map { it != null }

    val hasQuery = queryText.map { it.isNotEmpty() }

    /** The results list shows once both lists have loaded and one of them has items. */
    val resultsContainerVisible = combine(isLoading, storiesVisible, clipsVisible) { loading, stories, clips ->
        !loading && (stories || clips)
    }

    /** Both lists loaded without an error and neither has items. */
    val noSearchResults = combine(isLoading, storiesVisible, clipsVisible, storiesError, clipsError) { loading, stories, clips, storiesFailed, clipsFailed ->
        !loading && !stories && !clips && !storiesFailed && !clipsFailed
    }

    /** A list failed to load and no list has items to show. */
    val isError = combine(storiesError, clipsError, storiesVisible, clipsVisible) { storiesFailed, clipsFailed, stories, clips ->
        (storiesFailed || clipsFailed) && !stories && !clips
    }

    /**
     * No replay, plus one buffered slot with DROP_OLDEST, so tryEmit always succeeds. Events sent
     * while nothing collects are lost.
     */
    val hideKeyboardEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** The text to put in the search field, cursor at its end (the field is focused again). */
    val clearEvents = MutableSharedFlow<String>(0, 1, BufferOverflow.DROP_OLDEST)

    /** A suggestion was searched for: the field gives up focus and hides the keyboard. */
    val suggestionSelectedEvents = MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)

    /** Builds a search request snapshot from the current ViewModel state. */
    fun currentSearchState() = SearchInput(
        queryText.value,
        filterState.value,
        false
    )

    /**
     * queryText must be set before currentSearchState so the request carries the chosen
     * suggestion. Cancelling suggestionJob stops pending suggestion work from overriding the
     * selection.
     */
    fun onSuggestionSelected(suggestion: String) {
        queryText.value = suggestion
        suggestionJob?.cancel()
        hideKeyboardEvents.tryEmit(Unit)
        suggestionSelectedEvents.tryEmit(Unit)
        isSearching.value = false
        lastSuggestion = suggestion
        search()
    }

    /**
     * Shows the results of the current text and filters: the lists get the new input and load
     * again (a new input restarts their search; the same one keeps what they show).
     */
    fun search() {
        val request = currentSearchState()
        if (request != searchInput.value) {
            isLoadingStories.value = true
            isLoadingClips.value = true
            searchInput.value = request
        }
    }
}
