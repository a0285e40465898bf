/*
 * Static counterpart of StandingsModule.providesPreferences. It wraps the given
 * StandingsPreferences in a new StandingsPreferencesImpl and returns the concrete type rather than
 * the interface.
 */
package com.bradara.ucl.di

import com.bradara.feature.core.preferences.data.StandingsPreferences
import com.bradara.feature.standings.data.data.remote.IStandingsPreferences

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class StandingsModule_ProvidesPreferencesFactory : Factory<IStandingsPreferences> {

    override fun get(): IStandingsPreferences = throw NullPointerException()

    companion object {
        // @JvmStatic exposes this as a static method on the class for Java callers.
        @JvmStatic
        fun providesPreferences(preferences: StandingsPreferences): StandingsPreferencesImpl =
            StandingsPreferencesImpl(preferences)
    }
}
