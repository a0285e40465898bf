/*
 * Defines every user event the search screen can report through its callback. Events with no data
 * are singleton objects. The others are data classes that carry the current text, a suggestion or
 * a flag.
 */
package com.torsano.ui.compose.search

internal sealed class SearchAction {

    data class SearchTextChanged(
        val text: String
    ) : SearchAction()

    data class OnFocusChanged(val focused: Boolean) : SearchAction()

    object BackButton : SearchAction()

    object ClearClick : SearchAction()

    object OnSearchFiltersClick : SearchAction()

    /**
     * SearchScreen sends this when the user taps its background and no child handles the tap.
     */
    object RootClick : SearchAction()

    data class SuggestionSelected(
        val searchText: String,
        val suggestion: String
    ) : SearchAction()

    data class FillInSuggestion(
        val searchText: String,
        val suggestion: String
    ) : SearchAction()

    data class OnSearchTriggered(val noSuggestions: Boolean) : SearchAction()
}
