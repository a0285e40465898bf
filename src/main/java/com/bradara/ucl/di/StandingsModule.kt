/*
 * Connects the standings feature to app classes. Its preferences interface gets a delegating
 * wrapper over StandingsPreferences, and its carousel data builder gets the app's
 * CarouselStandingsDataBuilder. Both providers are unscoped, so each injection builds a new object
 * around whatever dependencies Dagger supplies.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.preferences.data.StandingsPreferences
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.standings.data.data.remote.IStandingsPreferences
import com.bradara.feature.standings.presentation.all.ICarouselStandingsDataBuilder
import com.bradara.ucl.ui.standings.CarouselStandingsDataBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Hilt singleton-component module: the standings feature's preferences over the app's store, and
 * the home feed's standings carousel builder.
 */
@Module
@InstallIn(SingletonComponent::class)
class StandingsModule {

    /**
     * Reads and writes pass straight through to the injected StandingsPreferences, so the wrapper
     * keeps no state of its own.
     */
    @Provides
    fun providesPreferences(preferences: StandingsPreferences): IStandingsPreferences =
        StandingsPreferencesImpl(preferences)

    /**
     * The application context is passed in, so the builder keeps no reference to an activity.
     */
    @Provides
    fun provideCarouselStandingsDataBuilder(
        @ApplicationContext context: Context,
        rsRepository: RSRepository,
        followedTeamsController: FollowedTeamsController,
    ): ICarouselStandingsDataBuilder = CarouselStandingsDataBuilder(context, rsRepository, followedTeamsController)
}
