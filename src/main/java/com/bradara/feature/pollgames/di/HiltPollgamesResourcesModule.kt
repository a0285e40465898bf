package com.bradara.feature.pollgames.di

import android.content.Context
import com.bradara.feature.core.panenka.ResourcesLocator
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object HiltPollgamesResourcesModule {

    /**
     * A new ResourcesLocator is built on every call, and nothing is cached between calls.
     */
    fun createUiResources(
        context: Context,
        themeIdentifiers: List<String>,
    ): PollgamesUiResourcesImpl {
        val locator = ResourcesLocator(context, themeIdentifiers)
        return PollgamesUiResourcesImpl(locator, themeIdentifiers)
    }
}
