/*
 * Creates a stories entry-point view model for the ViewModel provider from the list delegate, the
 * data model, the shared action manager and the optional search query. The requested class is
 * ignored.
 */
package com.torsano.ui.compose.components.lists

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.data.StorytellerDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.ui.compose.viewmodel.StorytellerStoriesEntryPointViewModel
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput

internal class StoriesViewModelFactory(
    private val dataModel: StorytellerDataModel,
    private val listDelegate: StorytellerListViewDelegate,
    private val searchQuery: SearchInput?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The component holder is read each time create runs, not when the factory is built.
        val component = StorytellerComponentHolder.component
        // The data model is cast to the stories type, so any other model throws
        // ClassCastException; the result is then cast to T without a check.
        return StorytellerStoriesEntryPointViewModel(
            listDelegate,
            dataModel as StorytellerStoriesDataModel,
            component.actionManager,
            searchQuery
        ) as T
    }
}
