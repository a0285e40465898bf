/*
 * Adapts the injected DatabaseProvider to IECPreferences through an anonymous object that adds no
 * logic of its own.
 */
package com.bradara.ucl.di

import com.bradara.feature.eventcompanion.preferences.DatabaseProvider
import com.bradara.feature.eventcompanion.preferences.IECPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The event companion's per-season onboarding answers, kept in the app's shared preferences.
 */
@Module
@InstallIn(SingletonComponent::class)
object EventCompanionPreferencesModule {

    /**
     * Unscoped, so each injection gets a new wrapper around whichever DatabaseProvider the graph
     * supplies.
     */
    @Provides
    fun provideEventCompanionPreferences(provider: DatabaseProvider): IECPreferences =
        object : IECPreferences {
            override val databaseProvider: DatabaseProvider = provider
        }
}
