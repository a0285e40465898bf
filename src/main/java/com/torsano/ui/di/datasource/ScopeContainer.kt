package com.torsano.ui.di.datasource

import com.torsano.data.QuizDataSource
import com.torsano.data.StoriesDataModel
import com.torsano.data.StoriesDataSource
import com.torsano.domain.usecases.analytics.AnalyticsEventSink
import com.torsano.domain.usecases.analytics.StoryPageAnalyticsTracker
import com.torsano.domain.usecases.data.DataUseCases
import dagger.Subcomponent
import javax.inject.Provider
import javax.inject.Scope

/**
 * A live dependency scope that the scope manager hands out per data scope; callers cast it to the
 * component that built it. Dagger builds it as a subcomponent of the SDK's component, one per
 * data scope, through [Factory] (DataSourceSubcomponentImpl and StorytellerComponentImpl are the
 * decompiled form of what it generates). What it binds under [PerScope] is made once per data
 * scope; the rest comes from the SDK's component.
 */
@ScopeContainer.PerScope
@Subcomponent(modules = [ScopeContainerModule::class])
internal interface ScopeContainer {
    /** The scope's stories model (StoriesDataModel shares read pages across the live scopes through it). */
    val dataRepositoryUseCase: Provider<StoriesDataModel>

    /** The scope's stories data source (ScopeContainerModule), one a scope. */
    val clipsRepositoryImpl: Provider<StoriesDataSource>

    /** The scope's stories data source as its quiz side (categories and search filter), for the story share's result. */
    val quizDataSource: Provider<QuizDataSource>

    /** The story pager's sort and filter use cases. */
    val dataSortUseCase: Provider<DataUseCases>

    /** The story pager's analytics tracker over the scope's data source (ScopeContainerModule), one a scope. */
    val combinedAnalyticsUseCase: Provider<StoryPageAnalyticsTracker>

    /** The SDK's analytics sink, which the story pages send their events to. */
    val analyticsTracker: AnalyticsEventSink

    @Scope
    @Retention(AnnotationRetention.RUNTIME)
    annotation class PerScope

    @Subcomponent.Factory
    interface Factory : ComponentBuilder
}
