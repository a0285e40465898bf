package com.torsano.data.stories

import com.torsano.ui.list.StoryListData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The story list of the last load, ad stories left out; null until a load has finished.
 */
internal class StoriesListRepo {
    val storyList = MutableStateFlow<StoryListData?>(null)
}
