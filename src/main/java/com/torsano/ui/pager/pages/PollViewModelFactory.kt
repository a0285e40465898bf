/*
 * Builds a PageViewModel from the stored page identifiers and extras, plus settings, player and
 * preload manager taken from the component factory.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.data.StoriesDataSource
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel

class PollViewModelFactory(
private val factory: ModelFactory,
private val dataSource: StoriesDataSource,
private val storyViewModel: StoryViewModel,
private val storyId: String,
private val pageId: String,
private val collectionId: String,
private val scopeContainer: ScopeContainer,
private val extras: HashMap<*, *>
) : ViewModelProvider.Factory {
/**
 * modelClass is ignored, so every request gets a PageViewModel; factory must be a
 * PollComponentHolder or the cast throws, and collectionId is passed after scopeContainer.
 */
public override fun <T : ViewModel> create(modelClass: Class<T>): T {
return PageViewModel(this.dataSource, this.storyViewModel, this.storyId, this.pageId, this.scopeContainer, this.collectionId, this.extras, (factory as PollComponentHolder).pagesFactory.settingsProvider.get(), (factory as PollComponentHolder).pagesFactory.playerProvider.get(), (factory as PollComponentHolder).pagesFactory.preloadManagerProvider.get()) as T
}
}
