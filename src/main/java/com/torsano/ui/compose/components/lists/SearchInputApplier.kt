/*
 * Applies the stored search input and delegate to the view model when a search input is present,
 * and does nothing when it is null.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput

internal class SearchInputApplier(
    private val searchInput: SearchInput?,
    private val viewModel: StorytellerEntryPointViewModel<*>,
    private val delegate: StorytellerListViewDelegate?
) {
    /**
     * The call suspends for as long as applySearchInput runs; the delegate may be null and is
     * passed on as it is.
     */
    suspend operator fun invoke() {
        if (searchInput != null) {
            viewModel.applySearchInput(searchInput, delegate)
        }
    }
}
