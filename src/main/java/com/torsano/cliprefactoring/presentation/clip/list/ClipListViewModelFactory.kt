package com.torsano.cliprefactoring.presentation.clip.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.torsano.cliprefactoring.domain.providers.BottomBannerAdProvider
import com.torsano.cliprefactoring.domain.providers.ClipsAdRequestProvider
import com.torsano.cliprefactoring.domain.usecase.clip.CacheClipIdsUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipFeedSettingsUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipSettingsUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipThemeSettingsUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipsStateFlowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.GetFollowCategoryStatusUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.LoadClipAdUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.SaveClipFeedUseCase
import com.torsano.data.ads.ClipsAdDataSource
import com.torsano.domain.settings.theme.ThemeRepository
import com.torsano.domain.usecases.analytics.AnalyticsTimer
import com.torsano.domain.usecases.data.GamDataUseCase
import com.torsano.ui.ThemeDataProvider
import com.torsano.ui.di.ClipListDependenciesImpl
import com.torsano.ui.di.compose.clips.ClipListDependencies

internal class ClipListViewModelFactory(
    val dependencies: ClipListDependencies,
) : ViewModelProvider.Factory {

    /**
     * modelClass is never checked: the result is always a ClipListViewModel cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException for any ClipListDependencies that is not
        // ClipListDependenciesImpl.
        val dep = dependencies as ClipListDependenciesImpl

        val id = dep.clipId
        val feed = dep.clipFeedModel
        val key = dep.clipKey
        val search = dep.searchModel
        val theme = dep.theme
        val autoPlay = dep.autoPlayNextClip
        val openedReason = dep.openedReason
        val presentation = dep.extrasModel
        val components = dep.component
        // Only GetClipFeedUseCase gets this repository; the other clip use cases each call
        // createClipRepository themselves.
        val clipRepository = components.createClipRepository()
        val getClipFeedUseCase = GetClipFeedUseCase(clipRepository)

        val stateFlowUseCase = ClipsStateFlowUseCase(components.createClipRepository())
        val clipUtils = components.interactionsProvider.get()
        val cacheClipIds = CacheClipIdsUseCase(components.createClipRepository())
        val clipSettingsUseCase = ClipSettingsUseCase(components.settingsRepositoryProvider.get())

        // adsProvider3 supplies the GAM data, while adsProvider2 supplies both the data source
        // analytics and GamDataUseCase.
        val clipAdDataUseCase = components.adsProvider3.get()
        val adsPlatformDataProvider = components.platformProvider.get()
        val storytellerAdsDataProvider = components.adsDataProvider.get()
        val apiCoroutineScope = components.apiProvider.get()
        // The ad chain is LoadClipAdUseCase, then ClipsAdRequestProvider, then ClipsAdDataSource,
        // which draws on storyteller, GAM, platform and Gemini data providers.
        val loadClipAdUseCase = LoadClipAdUseCase(
            clipsAdRequestProvider = ClipsAdRequestProvider(
                ClipsAdDataSource(
                    storytellerAdsDataProvider = storytellerAdsDataProvider,
                    gamDataProvider = clipAdDataUseCase,
                    platformDataProvider = adsPlatformDataProvider,
                    geminiDataProvider = components.adsPortProvider.get(),
                    analyticsUseCase = components.adsProvider2.get(),
                    apiCoroutineScope = apiCoroutineScope,
                )
            ),
            settingsRepository = components.settingsRepositoryProvider.get(),
            gamRepository = GamDataUseCase(
                dataProvider =
                    components.adsProvider2.get()
            )
        )

        // Feed, theme and clip settings use cases each fetch settingsRepositoryProvider
        // separately, as do ThemeRepository and LoadClipAdUseCase.
        val clipFeedSettingsUseCase = ClipFeedSettingsUseCase(components.settingsRepositoryProvider.get())
        val clipThemeSettingsUseCase = ClipThemeSettingsUseCase(components.settingsRepositoryProvider.get())

        val themeProvider = ThemeDataProvider(components.context)
        val themeRepository = ThemeRepository(settingsRepository = components.settingsRepositoryProvider.get())

        val analyticsManager = components.analyticsProvider.get()
        val clipAdsAnalyticsUseCase = components.analyticsUseCaseProvider2.get()
        // A fresh timer is made on each create call, so watch time is never shared between view
        // model instances.
        val watchTimeTracker = AnalyticsTimer()

        val save = SaveClipFeedUseCase(clipRepository = components.createClipRepository())
        val getFollowCategoryStatusUseCase = GetFollowCategoryStatusUseCase(userAttributes = components.cardUserAttributesProvider.get())
        val platformDataProvider = components.platformProvider.get()
        val globalMuteHandler = components.audioManagerProvider.get()
        // The bottom banner provider takes its own Gemini, platform and analytics providers, apart
        // from the ones given to ClipsAdDataSource.
        val fetchClipBottomBannerAdUseCase =
            BottomBannerAdProvider(
                geminiDataProvider = components.adsPortProvider.get(),
                platformDataProvider = components.platformProvider.get(),
                analyticsUseCase = components.adsProvider2.get(),
            )
        val focusManager = components.clipUtilsProvider.get()

        // Every argument is named, so its position in this call does not have to match the
        // constructor.
        return ClipListViewModel(
            clipId = id,
            clipFeedModel = feed,
            clipKey = key,
            searchModel = search,
            theme = theme,
            autoPlayNextClip = autoPlay,
            openedReason = openedReason,
            extrasModel = presentation,
            getClipFeedUseCase = getClipFeedUseCase,
            clipsStateFlowUseCase = stateFlowUseCase,
            interactionsProvider = clipUtils,
            cacheClipIdsUseCase = cacheClipIds,
            clipSettingsUseCase = clipSettingsUseCase,
            loadClipAdUseCase = loadClipAdUseCase,
            clipFeedSettingsUseCase = clipFeedSettingsUseCase,
            clipThemeSettingsUseCase = clipThemeSettingsUseCase,
            themeDataProvider = themeProvider,
            themeRepository = themeRepository,
            clipAnalyticsManager = analyticsManager,
            clipAdsAnalyticsUseCase = clipAdsAnalyticsUseCase,
            analyticsTimer = watchTimeTracker,
            saveClipFeedUseCase = save,
            getFollowCategoryStatusUseCase = getFollowCategoryStatusUseCase,
            platformDataProvider = platformDataProvider,
            globalMuteHandler = globalMuteHandler,
            fetchClipBottomBannerAdUseCase = fetchClipBottomBannerAdUseCase,
            focusManager = focusManager,
        ) as T
    }
}
