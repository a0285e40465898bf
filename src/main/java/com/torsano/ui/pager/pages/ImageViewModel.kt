package com.torsano.ui.pager.pages

import androidx.lifecycle.viewModelScope
import com.torsano.data.StoriesDataSource
import com.torsano.data.settings.SettingsRepository2
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The view model of a story's image page (StoryImagePageFragment): the page shows for its
 * duration once its image has loaded, on a ticker that runs while the page plays.
 */
internal class ImageViewModel(
    dataSource: StoriesDataSource,
    storyViewModel: StoryViewModel,
    storyId: String,
    pageId: String,
    scope: ScopeContainer,
    extras: HashMap<String, String>?,
    storytellerPlayer: PlayerBase,
    settingsRepository: SettingsRepository2
) : StoryPageViewModel(dataSource, storyViewModel, storyId, pageId, scope, extras, storytellerPlayer, settingsRepository) {

    /** Set when the page's image has loaded into its view (ImageLoadSuccessHandler). */
    val loaded = MutableStateFlow(false)

    override fun observeState(): StateFlow<Boolean> = loaded

    /** The page's timer (StoryPageViewModel.pageTimer). */
    val progressSource = pageTimer()

    init {
        // The timer runs while the page plays.
        adState.onEach(ProgressSourceUpdateLambda(this)::invoke).launchIn(viewModelScope)
    }
}
