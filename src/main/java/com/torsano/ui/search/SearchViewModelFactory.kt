/*
 * Creates a SearchViewModel from the fragment's suggestions source, whatever class is requested.
 */
package com.torsano.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class SearchViewModelFactory(private val fragment: SearchFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so asking for any other class fails with ClassCastException at
        // the caller.
        @Suppress("UNCHECKED_CAST")
        return SearchViewModel(fragment.suggestionsRemoteDataSource) as T
    }
}
