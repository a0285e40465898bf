package com.torsano.ui.pager

import com.torsano.data.StoryNavigator

/** The navigator of the pager's data source: the page-change callback asks it for story changes. */
internal class CurrentStoryProvider(private val viewModel: StoryPagerViewModel) : () -> StoryNavigator {
    override fun invoke(): StoryNavigator = viewModel.dataSource.storiesNavigator
}
