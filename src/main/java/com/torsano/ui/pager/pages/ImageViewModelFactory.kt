package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.data.StoriesDataSource
import com.torsano.ui.di.StorytellerComponent
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel

internal class ImageViewModelFactory(
private val holder: StorytellerComponent,
private val dataSource: StoriesDataSource,
private val storyViewModel: StoryViewModel,
private val storyId: String,
private val pageId: String,
private val scopeContainer: ScopeContainer,
private val extras: HashMap<*, *>?
) : ViewModelProvider.Factory {
/**
 * modelClass is ignored, so an ImageViewModel is always built; requesting another type fails at
 * the caller. The story player and the settings come from the SDK's component.
 */
@Suppress("UNCHECKED_CAST")
override fun <T : ViewModel> create(modelClass: Class<T>) =
ImageViewModel(dataSource, storyViewModel, storyId, pageId, scopeContainer, extras as HashMap<String, String>?, holder.storytellerPlayerProvider.get(), holder.settingsServiceProvider.get()) as T
}
