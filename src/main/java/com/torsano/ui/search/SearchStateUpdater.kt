/*
 * Sets selectedSuggestion to null for an empty last query, else to isEditing; suggestions are
 * visible only when the query is non-empty and not editing.
 */
package com.torsano.ui.search

class SearchStateUpdater(private val viewModel: SearchViewModel) {
  fun update(isEditing: Boolean) {
    val emptyQuery = viewModel.lastQuery.value.isEmpty()
    viewModel.selectedSuggestion.value = if (emptyQuery) null else isEditing
    viewModel.isSuggestionsVisible.value = emptyQuery.not() && isEditing.not()
  }
}
