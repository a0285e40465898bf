/*
 * Binds the EventCompanionPreferences interface to DefaultEventCompanionPreferences in the
 * singleton component, so anything injecting the interface gets that implementation.
 */
package com.bradara.feature.eventcompanion.di

import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.eventcompanion.data.local.DefaultEventCompanionPreferences
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The event companion's bindings, with application-wide lifetime: its preferences store.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class EventCompanionModule {

    /**
     * Dagger must be able to provide DefaultEventCompanionPreferences itself, or the graph fails
     * to build.
     */
    @Binds
    abstract fun bindEventCompanionPreferences(preferences: DefaultEventCompanionPreferences): EventCompanionPreferences
}
