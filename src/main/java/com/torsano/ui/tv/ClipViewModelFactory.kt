package com.torsano.ui.tv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torsano.cliprefactoring.domain.usecase.clip.ClipActionUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipCacheUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipSettingsUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipStateUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.SaveClipFeedUseCase
import com.torsano.data.settings.SettingsRepository2
import com.torsano.domain.usecases.analytics.AnalyticsUseCase
import com.torsano.domain.usecases.analytics.ClipAnalyticsManager
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.di.TvSubcomponentImpl
import com.torsano.ui.di.compose.tv.ClipTvDiComponent
import com.torsano.ui.player.PlayerController
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

class ClipViewModelFactory(private val component: ClipTvDiComponent) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // It throws ClassCastException unless the component is a TvSubcomponentImpl.
        val component = component as TvSubcomponentImpl
        val component2 = component.appComponent
        val loadingManager = component2.loadingManagerProvider.get() as LoadingManager
        return ClipTvViewModel(
            tag = component.tag,
            clipKey = component.clipKey,
            loadingManager = loadingManager,
            clipCacheUseCase = ClipCacheUseCase(component2.clipRepository()),
            clipStateUseCase = ClipStateUseCase(component2.clipRepository()),
            clipFeedUseCase = ClipFeedUseCase(component2.clipRepository()),
            clipSettingsUseCase = ClipSettingsUseCase(component2.settingsRepositoryProvider.get() as SettingsRepository2),
            clipActionRepository = ClipActionUseCase(component2.clipRepository()),
            saveClipFeedUseCase = SaveClipFeedUseCase(component2.clipRepository()),
            playerController = component2.playerControllerProvider.get() as PlayerController,
            themeHolder = component.themeHolderProvider.get() as ThemeHolder,
            clipTvAnalyticsService = ClipTvAnalyticsService(
                clipAnalyticsManager = component2.clipAnalyticsManagerProvider.get() as ClipAnalyticsManager,
                defaultAnalyticsUseCase = component2.analyticsUseCaseProvider.get() as AnalyticsUseCase,
                clipKey = component.clipKey,
                feedTitle = component.feedTitle
            )
        ) as T
    }
}
