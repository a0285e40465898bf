/*
 * Binds DefaultStandingsPreferences as StandingsPreferences in the singleton component. Anything
 * that injects the interface gets that class, which Hilt must be able to construct.
 */
package com.bradara.feature.standings.data.di

import com.bradara.feature.core.preferences.data.StandingsPreferences
import com.bradara.feature.standings.data.data.local.DefaultStandingsPreferences
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class StandingsModule {

    @Binds
    abstract fun bindStandingsPreferences(preferences: DefaultStandingsPreferences): StandingsPreferences
}
