/*
 * Creates a StorytellerScopeManager on each get() from a logger, a component builder and a
 * coroutine scope, each taken from its provider first.
 */
package com.torsano.ui.di

import com.torsano.data.StorytellerScopeManager
import com.torsano.data.platform.BaseLogger
import com.torsano.ui.di.datasource.ComponentBuilder
import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

class StorytellerLoggingFactory(
    private val loggingServiceProvider: Provider<BaseLogger>,
    private val componentBuilderProvider: DataSourceProvider,
    private val mainScopeProvider: Provider<CoroutineScope>,
) : Factory<StorytellerScopeManager> {

    override fun get(): StorytellerScopeManager {
        val loggingService = loggingServiceProvider.get()
        val componentBuilder = componentBuilderProvider.get()
        val coroutineScope = mainScopeProvider.get()

        // The builder comes back typed by DataSourceProvider and is cast to ComponentBuilder. Any
        // other runtime type makes this cast throw ClassCastException before the manager is built.
        return StorytellerScopeManager(
            loggingService = loggingService,
            componentBuilder = componentBuilder as ComponentBuilder,
            coroutineScope = coroutineScope
        )
    }
}
