package com.bradara.android.core.data

import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The ticket holder tracking store (TrackedTicketHolderInfoPreferences, for SpectatorAnalyticsHelper)
 * on the app's default shared preferences, as AppModule builds DefaultEnvPreferences.
 */
@Module
@InstallIn(SingletonComponent::class)
object TicketHolderInfoPreferencesModule {

    @Provides
    fun provideTicketHolderInfoPreferences(preferences: SharedPreferences): TicketHolderInfoPreferences =
        DefaultTicketHolderInfoPreferences(preferences)
}
