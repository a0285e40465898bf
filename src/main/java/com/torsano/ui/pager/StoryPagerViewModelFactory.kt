package com.torsano.ui.pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.data.DataScope
import com.torsano.data.StoriesDataSource
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.di.datasource.ScopeContainer
import java.util.HashMap

/**
 * Builds the pager's view model from one data scope's inputs and the SDK graph's (assistedFactory).
 * Any requested type gets a StoryPagerViewModel.
 */
internal class StoryPagerViewModelFactory(
    private val assistedFactory: StoryPagerViewModelAssistedFactory,
    private val dataSource: StoriesDataSource,
    private val scope: DataScope,
    private val scopeContainer: ScopeContainer,
    private val playbackMode: PlaybackMode,
    private val openedReason: OpenedReason,
    private val pageLookup: HashMap<String, Any>?,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(assistedFactory) {
        StoryPagerViewModel(
            dataSource,
            scope,
            scopeContainer,
            playbackMode,
            openedReason,
            pageLookup,
            interactionService,
            screenEventChannel,
            globalMuteStateManager,
            AudioFocusManager(context, globalMuteStateManager),
        )
    } as T
}
