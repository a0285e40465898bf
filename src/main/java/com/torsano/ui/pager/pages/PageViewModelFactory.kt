/*
 * Builds StoryPageViewModel2 instances for one story page. The per-page values come in through the
 * constructor, and three shared services come from the component holder each time create runs.
 */
package com.torsano.ui.pager.pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.data.StoriesDataSource
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.ui.customviews.PlayerBase
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel

class PageViewModelFactory(
    private val componentHolder: ComponentProvider,
    private val dataSource: StoriesDataSource,
    private val storyViewModel: StoryViewModel,
    private val scope: ScopeContainer,
    private val storyId: String,
    private val pageId: String,
    private val analyticsContext: HashMap<*, *>?
) : ViewModelProvider.Factory {

    /**
     * Each call builds a fresh StoryPageViewModel2 whatever modelClass is passed, and casts it to
     * T.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // The holder must be a PagesModuleHolder, and each provider must return the expected
        // service type, or ClassCastException is thrown here.
        val pagesModuleHolder = componentHolder as PagesModuleHolder
        val muteStateManager = pagesModuleHolder.module.firstProvider.get() as GlobalMuteStateManager
        val playerBase = pagesModuleHolder.module.secondProvider.get() as PlayerBase
        val settingsRepository = pagesModuleHolder.module.thirdProvider.get() as SettingsRepository2

        // Constructor order: mute manager first, then the page values, with player and settings
        // last.
        @Suppress("UNCHECKED_CAST")
        return StoryPageViewModel2(
            muteStateManager, dataSource, storyViewModel, scope, storyId, pageId,
            analyticsContext, playerBase, settingsRepository
        ) as T
    }
}
