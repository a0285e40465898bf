package com.torsano.ui.di.modules

import com.torsano.ui.di.provider.MainDispatcherProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The SDK's dispatchers and scopes, rebuilt from the component's IoDispatcherFactory,
 * CoroutineScopeFactory, MainDispatcherFactory, DispatcherFactory and ImmediateDispatcherFactory.
 */
@Module
@DisableInstallInCheck
object StorytellerCoroutinesModule {

    /** The shared IO dispatcher on every call, never a new one. */
    @Provides
    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * A failing child fails alone. Every call returns a separate scope, and each must be cancelled
     * by its owner.
     */
    @Provides
    fun provideCoroutineScope(ioDispatcher: CoroutineDispatcher): CoroutineScope =
        CoroutineScope(SupervisorJob() + ioDispatcher)

    /** A new provider on every call, so separate consumers do not share one cached dispatcher. */
    @Provides
    fun provideMainDispatcherProvider(): MainDispatcherProvider = LazyMainDispatcherProvider()

    /** Each call wraps the main dispatcher provider in a new main-thread scope. */
    @Provides
    fun provideMainScope(mainDispatcherProvider: MainDispatcherProvider): LazyDispatcherScope =
        LazyDispatcherScope(mainDispatcherProvider)

    /** Each call wraps the main dispatcher provider in a new immediate-dispatch scope. */
    @Provides
    fun provideImmediateScope(mainDispatcherProvider: MainDispatcherProvider): LazyDispatcherScopeHolder =
        LazyDispatcherScopeHolder(mainDispatcherProvider)
}
