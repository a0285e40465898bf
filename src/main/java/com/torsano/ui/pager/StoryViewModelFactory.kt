package com.torsano.ui.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.di.datasource.ScopeContainer

/**
 * componentProvider must be a PagerDependencyHolder, or create throws ClassCastException.
 */
internal class StoryViewModelFactory(
  private val componentProvider: ComponentProvider, private val storyId: String,
  private val pagerViewModel: StoryPagerViewModel, private val playbackMode: PlaybackMode,
  private val dataSource: ScopeContainer
) :
  ViewModelProvider.Factory {
  /**
   * Creates the viewModel for the page
   */
  override fun <T : ViewModel> create(modelClass: Class<T>) =
      with((componentProvider as PagerDependencyHolder).dependencies) {
        // A StoryViewModel is returned for any requested modelClass through an unchecked cast, so
        // callers must ask for StoryViewModel.
        StoryViewModel(
          storyId, pagerViewModel,
          playbackMode, dataSource, stateProvider.get(),
          pageProvider.get(), cacheProvider.get(),
          settingsProvider.get(),
          subtitleUseCase.get(),
          subtitleStyleUseCase.get(), scopeProvider.get(),
          actionManagerFactory.get(),
          settingsUseCase.get()
        ) as T
      }
}
