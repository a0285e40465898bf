package com.torsano.ui.pager

import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.di.StorytellerDependencies

/**
 * Chooses the clip source. SINGLE playback uses the global container (the app-wide scope) and ignores the data scope.
 */
internal class DatasourceForMode(private val activity: BasePagerActivity) : () -> ScopeContainer {
    override fun invoke(): ScopeContainer {
        return if (activity.playbackModeLazy.value == PlaybackMode.SINGLE) {
            StorytellerDependencies.options
        } else {
            // Other modes get a per-source instance from the manager, which forces the repository
            // lazy to initialize.
            activity.datasourceManager.getSourceFor(
                activity.repositoryLazy.value,
                activity.logger
            )
        }
    }
}
