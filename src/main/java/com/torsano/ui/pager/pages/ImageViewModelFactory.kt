package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.data.StoriesDataSource
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel

class ImageViewModelFactory(
private val holder: ImageComponentHolder,
private val dataSource: StoriesDataSource,
private val storyViewModel: StoryViewModel,
private val storyId: String,
private val pageId: String,
private val scopeContainer: ScopeContainer,
private val extras: HashMap<*, *>
) : ViewModelProvider.Factory {
/**
 * modelClass is ignored, so an ImageViewModel is always built; requesting another type fails at
 * the caller. holder must be an ImageComponentHolderImpl.
 */
override fun <T : ViewModel> create(modelClass: Class<T>) =
ImageViewModel(dataSource, storyViewModel, storyId, pageId, scopeContainer, extras, (holder as ImageComponentHolderImpl).pagesFactory.playerProvider.get(), (holder as ImageComponentHolderImpl).pagesFactory.settingsProvider.get()) as T
}
