package com.torsano.ui.di.compose.clips

import com.torsano.data.StorytellerClipsDataModel
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import dagger.BindsInstance
import dagger.Subcomponent

/**
 * The graph of one clips entry point (a row or grid of clips): its data model, the host's list
 * delegate and the search input, under the SDK's component
 * (StorytellerComponent.clipsComponentFactory()).
 */
@Subcomponent
interface ClipsComponent {
    val clipListViewDataModel: StorytellerClipsDataModel
    val delegate: StorytellerListViewDelegate?
    val searchInput: SearchInput?

    @Subcomponent.Factory
    interface Factory {
        fun create(
            @BindsInstance clipListViewDataModel: StorytellerClipsDataModel,
            @BindsInstance delegate: StorytellerListViewDelegate?,
            @BindsInstance searchInput: SearchInput?,
        ): ClipsComponent
    }
}
