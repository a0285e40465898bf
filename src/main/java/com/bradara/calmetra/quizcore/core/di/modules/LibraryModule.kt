package com.bradara.calmetra.quizcore.core.di.modules

import com.bradara.calmetra.quizcore.core.business.repository.ConfigManager
import com.bradara.calmetra.quizcore.core.data.repository.ConfigManagerImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

// This module is used for providing instance of objects which are used in library
@Module
@InstallIn(SingletonComponent::class)
internal class LibraryModule {
    /**
     * The scope applies to the ConfigManager binding. Injecting ConfigManagerImpl directly is not
     * covered by it.
     */
    @Singleton
    @Provides
    internal fun providesConfigManager(configManagerImpl: ConfigManagerImpl): ConfigManager {
        // The injected instance is returned unchanged, so this acts as a scoped bind.
        return configManagerImpl
    }
}
