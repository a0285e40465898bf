/*
 * Has Hilt supply DefaultTicketingPreferences wherever TicketingPreferences is injected, in the
 * app-wide singleton component. The binding adds no scope of its own.
 */
package com.bradara.feature.ticketing.di

import com.bradara.feature.ticketing.data.DefaultTicketingPreferences
import com.bradara.feature.ticketing.data.TicketingPreferences
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
abstract class TicketingPreferencesModule {
    @Binds
    abstract fun bindTicketingPreferences(preferences: DefaultTicketingPreferences): TicketingPreferences
}
