/*
 * Exercises SearchViewModel with a fake suggestion API that matches by prefix. The tests cover
 * suggestion lookup through SearchJobRestarter and how a chosen suggestion becomes a SearchInput.
 * They also cover when search starts both lists loading again, and how the loading, error and
 * visibility flags combine into the result states.
 */
package com.torsano.ui.search

import android.app.Application
import com.torsano.remote.search.SearchRemoteApi
import com.torsano.remote.search.SearchSuggestionSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchViewModelTest {

    private val words = listOf("goals", "goalkeepers", "final")

    /**
     * The fake API answers by prefix over words, so "goal" matches two entries, "final" matches
     * one and "cup" matches none.
     */
    private val viewModel = SearchViewModel(SearchSuggestionSource(object : SearchRemoteApi {
        override suspend fun getSuggestions(query: String) = words.filter { it.startsWith(query) }
    }))

    @Test
    fun theTypedTextIsLookedUpAndAnEmptyAnswerShowsNoSuggestions() {
        viewModel.queryText.value = "goal"
        // restart looks up the current queryText; the assertions that follow show the suggestions
        // are already set when it returns.
        SearchJobRestarter(viewModel).restart()
        assertEquals(listOf("goals", "goalkeepers"), viewModel.suggestions.value)
        assertFalse(viewModel.noSuggestions.value || viewModel.isLoadingSuggestions.value)

        viewModel.queryText.value = "cup"
        SearchJobRestarter(viewModel).restart()
        // An empty answer both clears the list and sets noSuggestions, so the screen can show its
        // empty message.
        assertTrue(viewModel.suggestions.value.isEmpty() && viewModel.noSuggestions.value)
    }

    @Test
    fun aChosenSuggestionIsSearchedWithTheFiltersAndClosesTheSuggestions() {
        val filter = SearchFilter(SortOrder.LIKES, ContentType.CLIPS, DateFilter.LAST_WEEK)
        viewModel.filterState.value = filter
        // isSearching starts true to show that choosing a suggestion switches it off.
        viewModel.isSearching.value = true
        assertNull(viewModel.searchInput.value)

        viewModel.onSuggestionSelected("goals")

        assertEquals(SearchInput("goals", filter, false), viewModel.searchInput.value)
        assertEquals("goals", viewModel.queryText.value)
        assertFalse(viewModel.isSearching.value)
        // Both lists load the new input until their delegates report back.
        assertTrue(viewModel.isLoadingStories.value && viewModel.isLoadingClips.value)
        assertTrue(runBlocking { viewModel.hasResults.first() })
    }

    @Test
    fun theSameSearchAgainKeepsWhatTheListsShow() {
        viewModel.queryText.value = "final"
        viewModel.search()
        // Marking both lists loaded, as their delegates would, lets the next search show whether
        // it starts a reload.
        viewModel.isLoadingStories.value = false
        viewModel.isLoadingClips.value = false

        // Same text and same filters give an equal input, so the loading flags stay off and the
        // lists keep their contents.
        viewModel.search()
        assertFalse(viewModel.isLoadingStories.value || viewModel.isLoadingClips.value)

        // New filters are a new search.
        viewModel.filterState.value = SearchFilter(dateFilter = DateFilter.PAST_24_HOURS)
        // Only the filter changed, but the input is no longer equal, so both lists start loading
        // again.
        viewModel.search()
        assertTrue(viewModel.isLoadingStories.value && viewModel.isLoadingClips.value)
    }

    @Test
    fun theResultsShowOnlyOnceLoadedAndAFailureShowsOnlyWithNothingToShow() = runBlocking {
        viewModel.onSuggestionSelected("cup")
        // Stories have finished but clips have not, so neither state can be decided yet.
        viewModel.isLoadingStories.value = false
        // The clips grid is still loading: neither results nor "no results" yet.
        assertFalse(viewModel.resultsContainerVisible.first())
        assertFalse(viewModel.noSearchResults.first())

        viewModel.isLoadingClips.value = false
        // Both lists are loaded and nothing is visible, so the empty state shows and there is no
        // error.
        assertTrue(viewModel.noSearchResults.first())
        assertFalse(viewModel.isError.first())

        // A stories error with nothing to show replaces the empty state with the error.
        viewModel.storiesError.value = true
        assertTrue(viewModel.isError.first())
        assertFalse(viewModel.noSearchResults.first())

        // Once clips are visible the error is hidden: an error shows only when there are no
        // results at all.
        viewModel.clipsVisible.value = true
        assertFalse(viewModel.isError.first())
        assertTrue(viewModel.resultsContainerVisible.first())
    }
}
