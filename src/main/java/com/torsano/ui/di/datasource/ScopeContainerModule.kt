package com.torsano.ui.di.datasource

import android.content.Context
import com.torsano.cliprefactoring.domain.usecase.subtitle.SubtitleGlobalEnabledUseCase
import com.torsano.data.QuizDataSource
import com.torsano.data.StoriesDataModel
import com.torsano.data.StoriesDataSource
import com.torsano.data.StoryAdsRepositoryImpl
import com.torsano.data.StoryNavigator
import com.torsano.data.platform.BaseLogger
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.storage.PreferenceService
import com.torsano.data.storage.UserService
import com.torsano.data.stories.SetStoriesFetcher
import com.torsano.data.stories.SetStoryItemsFetcher
import com.torsano.data.stories.StatusRepository
import com.torsano.data.stories.StoriesListRepo
import com.torsano.data.stories.StoriesLoader
import com.torsano.data.StoryAdsRepository
import com.torsano.domain.usecases.analytics.AdAnalytics
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.domain.usecases.analytics.AnalyticsTimer
import com.torsano.domain.usecases.analytics.StoryPageAnalyticsTracker
import com.torsano.domain.usecases.data.MarkPageAsAdRequesterUseCase
import com.torsano.domain.usecases.data.MarkStoryReadUseCase
import com.torsano.remote.api.StorytellerApiService
import com.torsano.remote.story.StoryApi
import com.torsano.remote.story.StorySearchApi
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.ContentNotFoundEventsImpl
import com.torsano.ui.common.ViewEventSink
import com.torsano.ui.customviews.PlayerBase
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import retrofit2.Retrofit

/**
 * What one data scope's container (ScopeContainer) makes once for its scope: the scope's story ads,
 * its stories data source (the loader of its stories over the stories API, with the scope's
 * stories model and navigator) and the story pager's analytics tracker over them.
 */
@Module
@DisableInstallInCheck
internal object ScopeContainerModule {
    @Provides
    @ScopeContainer.PerScope
    fun storyAdsRepository(repository: StoryAdsRepositoryImpl): StoryAdsRepository = repository

    @Provides
    @ScopeContainer.PerScope
    fun storiesDataSource(
        context: Context,
        viewEventSink: ViewEventSink,
        statusRepository: StatusRepository,
        logger: BaseLogger,
        storiesDataModel: StoriesDataModel,
        navigator: StoryNavigator,
        settingsRepository: SettingsRepository2,
        apiService: StorytellerApiService,
        retrofit: Retrofit,
        userService: UserService,
        userAttributes: StorytellerUserAttributes,
        storyAdsRepository: StoryAdsRepository,
    ): StoriesDataSource {
        // The loader and the data source report to the same screen events (content not found).
        val screenEvents = ContentNotFoundEventsImpl()
        val loader = StoriesLoader(
            logger,
            StoriesListRepo(),
            statusRepository,
            screenEvents,
            StoryApi(apiService, retrofit.create(StorySearchApi::class.java)),
            SetStoriesFetcher(apiService, userService),
            SetStoryItemsFetcher(apiService, userService),
            settingsRepository,
            userAttributes,
            userService,
            MarkStoryReadUseCase(storyAdsRepository),
            MarkPageAsAdRequesterUseCase(storyAdsRepository),
        )
        return StoriesDataSource(
            screenEvents, viewEventSink, statusRepository, logger, loader, ThemeHolder(context),
            storiesDataModel, navigator, settingsRepository
        )
    }

    /** The scope's stories data source is its quiz data source too (the story share reads it so). */
    @Provides
    fun quizDataSource(dataSource: StoriesDataSource): QuizDataSource = dataSource

    @Provides
    @ScopeContainer.PerScope
    fun storyPageAnalyticsTracker(
        navigator: StoryNavigator,
        analytics: AnalyticsEventSink,
        dataSource: StoriesDataSource,
        storytellerPlayer: PlayerBase,
        logger: BaseLogger,
        settingsRepository: SettingsRepository2,
        preferenceService: PreferenceService,
    ): StoryPageAnalyticsTracker = StoryPageAnalyticsTracker(
        navigator,
        analytics,
        // The SDK's analytics sink (AnalyticsUseCase) takes the ads' events too.
        analytics as AdAnalytics,
        dataSource,
        storytellerPlayer,
        logger,
        AnalyticsTimer(),
        settingsRepository,
        SubtitleGlobalEnabledUseCase(preferenceService),
    )
}
