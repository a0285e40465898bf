/*
 * Gives the draw feature a fixed preferences name and an IDrawUserPreferences built from the app's
 * team, followed-team, LandeLia and competition services. Neither binding is scoped, so each
 * injection creates a new object.
 */
package com.bradara.ucl.di

import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.preferences.data.LandeLiaPreferences
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.feature.draw.IDrawPreferencesProvider
import com.bradara.feature.draw.di.IDrawUserPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The draw feature's preferences: its store name and the app's team stores behind
 * [IDrawUserPreferences].
 */
@InstallIn(SingletonComponent::class)
@Module
object DrawModule {

    /**
     * An anonymous object whose only job is to hand back the same fixed name on every call.
     */
    @Provides
    fun preRollModeProvider(): IDrawPreferencesProvider = object : IDrawPreferencesProvider {
        override fun preferences(): String = "DRAW"
    }

    /**
     * Creates a new DrawUserPreferences per injection. It holds no state of its own, so all data
     * lives in the injected stores.
     */
    @Provides
    fun providesUserPreferences(
        teamsPreferences: TeamsPreferences,
        followedTeamsController: FollowedTeamsController,
        landeLiaPreferences: LandeLiaPreferences,
        competitionSwitcher: CompetitionSwitcher
    ): IDrawUserPreferences =
        DrawUserPreferences(teamsPreferences, followedTeamsController, landeLiaPreferences, competitionSwitcher)
}
