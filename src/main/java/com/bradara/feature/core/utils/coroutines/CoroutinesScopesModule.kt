package com.bradara.feature.core.utils.coroutines

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's coroutine scope, unqualified like the dispatcher: a supervisor scope on the default
 * dispatcher, so one failing child cancels neither its siblings nor the scope. Each injection
 * gets a new scope, which its holder owns.
 */
@Module
@InstallIn(SingletonComponent::class)
object CoroutinesScopesModule {

    @Provides
    fun providesDefaultCoroutineScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
