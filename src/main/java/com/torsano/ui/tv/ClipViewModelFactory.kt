/*
 * Supplies the ViewModelProvider with a ClipTvViewModel assembled from a TV DI component. One clip
 * repository backs the clip use cases, and the settings repository backs the paging config use
 * case. The component also provides the loading manager, player controller, context and analytics
 * manager.
 */
package com.torsano.ui.tv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.cliprefactoring.domain.usecase.clip.CacheClipIdsIfEnabledUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipGetPagingConfigUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipStateFlowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.SaveClipFeedUseCase
import com.torsano.ui.ThemeHolder
import com.torsano.ui.di.compose.tv.ClipTvDiComponent
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

/**
 * Builds the TV clip player's view model from the screen's graph: the clip it opens on (tag), the
 * collection (label) and the feed's key; the analytics get the screen's analytics context.
 */
internal class ClipViewModelFactory(
    private val component: ClipTvDiComponent,
    private val analyticsContext: HashMap<String, Any?>?,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not consulted; every call builds a new ClipTvViewModel and casts it to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // All four clip use cases below wrap this same repository instance.
        val repository = component.clipRepository
        // The analytics service's extras are assigned right after it is built, so a null analytics
        // context leaves them null. The click handler passes these extras with each tracked tap.
        return ClipTvViewModel(
            collectionId = component.tag,
            clipKey = component.clipKey,
            loadingManager = component.loadingManager,
            clipAddViewedUseCase = CacheClipIdsIfEnabledUseCase(repository),
            clipListenFeedUseCase = ClipStateFlowUseCase(repository),
            clipFeedUpdateUseCase = GetClipFeedUseCase(repository),
            clipGetPagingConfigUseCase = ClipGetPagingConfigUseCase(component.settingsRepository),
            clipSaveEntityUseCase = SaveClipFeedUseCase(repository),
            exoPlayerService = component.playerController,
            themeHolder = ThemeHolder(component.context),
            clipTvAnalyticsService = ClipTvAnalyticsService(
                clipAnalyticsManager = component.clipAnalyticsManager,
                clipKey = component.clipKey,
                collection = component.label,
            ).also { it.extras = analyticsContext },
        ) as T
    }
}
