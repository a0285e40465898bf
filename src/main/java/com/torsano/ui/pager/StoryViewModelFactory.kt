package com.torsano.ui.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.bottomsheet.PageSessionCache
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.actionManager

/**
 * Builds the view model of one story from the pager's view model (its scope, interactions and
 * analytics tracker) and the SDK's graph (the shared audio focus manager, the action manager, the sheets' page loader).
 */
internal class StoryViewModelFactory(
  private val storyId: String,
  private val pagerViewModel: StoryPagerViewModel,
  private val playbackMode: PlaybackMode,
) :
  ViewModelProvider.Factory {
  /**
   * Creates the viewModel for the page
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
      val component = StorytellerComponentHolder.component
      // A StoryViewModel is returned for any requested modelClass through an unchecked cast, so
      // callers must ask for StoryViewModel.
      return StoryViewModel(
        storyId, pagerViewModel, playbackMode,
        pagerViewModel.scopeContainer,
        pagerViewModel.interactionService,
        pagerViewModel.analyticsUseCasesLazy.value,
        component.storyAudioFocusManagerProvider.get(),
        component.actionManager,
        // The sheets' pages load as the clip screens' do.
        PageSessionCache(component.context, component.loggerProvider.get(), component.clipsComponent().okHttpClient())
      ) as T
  }
}
