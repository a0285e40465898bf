package com.bradara.ucl.di

import com.bradara.feature.core.preferences.data.StandingsPreferences
import com.bradara.feature.standings.data.data.remote.IStandingsPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt singleton-component module: the standings feature's preferences over the app's store.
 */
@Module
@InstallIn(SingletonComponent::class)
class StandingsModule {

    @Provides
    fun providesPreferences(preferences: StandingsPreferences): IStandingsPreferences =
        StandingsPreferencesImpl(preferences)
}
