package com.torsano.ui.pager

import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.storytellerGlobalScopeContainer

/**
 * Chooses the clip source. SINGLE playback uses the global container and ignores sourceId.
 */
internal class DatasourceForMode(private val activity: BasePagerActivity) : () -> ScopeContainer {
    override fun invoke(): ScopeContainer {
        return if (activity.playbackModeLazy.value == PlaybackMode.SINGLE) {
            StorytellerComponentHolder.component.storytellerGlobalScopeContainer
        } else {
            // Other modes get a per-source instance from the manager, which forces the repository
            // lazy to initialize.
            activity.datasourceManager.getSourceFor(
                activity.repositoryLazy.value,
                activity.sourceId
            )
        }
    }
}
