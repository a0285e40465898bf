/*
 * Binds the default implementations of the team preferences and the followed-teams controller to
 * their interfaces as singletons in the app-wide Hilt component, so every injection of either
 * interface shares one instance.
 */
package com.bradara.feature.teams.api.di

import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.feature.teams.api.DefaultFollowedTeamsController
import com.bradara.feature.teams.api.data.DefaultTeamsPreferences
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The app-wide team preferences and the controller of the followed and favourite teams.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TeamsApiModule {

    /**
     * Wherever TeamsPreferences is requested, Hilt supplies DefaultTeamsPreferences, which it must
     * be able to construct itself.
     */
    @Binds
    @Singleton
    abstract fun bindTeamsPreferences(preferences: DefaultTeamsPreferences): TeamsPreferences

    @Binds
    @Singleton
    internal abstract fun bindFollowedTeamsController(controller: DefaultFollowedTeamsController): FollowedTeamsController
}
