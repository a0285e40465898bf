/*
 * Starts a fresh suggestion lookup for the current query and makes it the view model's only
 * suggestion job.
 */
package com.torsano.ui.search

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal class SearchJobRestarter(private val viewModel: SearchViewModel) {
  fun restart() {
    val query = viewModel.queryText.value
    val job = viewModel.viewModelScope.launch {
      viewModel.isLoadingSuggestions.value = true
      val result = try {
        viewModel.suggestionSource.service.getSuggestions(query.toString())
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        emptyList()
      } finally {
        // Clears the loading flag only while active, so a cancelled job leaves its replacement's
        // flag alone.
        if (isActive) viewModel.isLoadingSuggestions.value = false
      }
      viewModel.suggestions.value = result
      viewModel.noSuggestions.value = result.isEmpty()
    }
    viewModel.suggestionJob?.cancel()
    viewModel.suggestionJob = job
  }
}
