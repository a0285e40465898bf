package com.bradara.ucl.di

import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.homefeed.presentation.elrifen.ElriFenFavTeamPreferencesProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

/**
 * Dagger factory for ElriFenFavTeamPreferencesProvider. Callers use create rather than an
 * instance of this class.
 */
@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class HomeFeedModule_ProvidesElriFenFavTeamPreferencesFactory :
    Factory<ElriFenFavTeamPreferencesProvider> {
    // Instances are only built through the static create function.
    public override fun get(): ElriFenFavTeamPreferencesProvider = throw NullPointerException()

    public companion object {
        @JvmStatic
        public fun create(followedTeamsController: FollowedTeamsController):
                HomeFeedModuleProvidesElriFenFavTeamPreferences1 {
            // Each call wraps the controller in a new object, and the concrete type is returned
            // rather than the interface.
            return HomeFeedModuleProvidesElriFenFavTeamPreferences1(followedTeamsController)
        }
    }
}
