/*
 * Records a non-empty query as the selected suggestion, then publishes the current search state to
 * searchEvents.
 */
package com.torsano.ui.search

class SearchInputEmitter(private val viewModel: SearchViewModel) {
  suspend fun emit() {
    val query = viewModel.queryText
    if (query.value.isNotEmpty()) {
      viewModel.onSuggestionSelected(query.value)
    }
    viewModel.searchEvents.emit(viewModel.currentSearchState())
  }
}
