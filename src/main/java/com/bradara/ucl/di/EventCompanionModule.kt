package com.bradara.ucl.di

import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.eventcompanion.IEventCompanionSpectatorCardService
import com.bradara.feature.eventcompanion.settings.ECSettingsConfig
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionSpectatorCardService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The event companion's spectator card service and settings, from the app.
 */
@Module
@InstallIn(SingletonComponent::class)
object EventCompanionModule {

    @Provides
    fun provideEventCompanionSpectatorCardService(
        service: EventCompanionSpectatorCardService
    ): IEventCompanionSpectatorCardService = service

    @Provides
    fun provideEventCompanionSettingsConfig(
        loginManagerProvider: LoginManagerProvider,
        eventCompanionActiveCityService: EventCompanionActiveCityService,
        ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
        eventCompanionPreferences: EventCompanionPreferences,
    ): ECSettingsConfig = EventCompanionSettingsConfig(
        loginManagerProvider, eventCompanionActiveCityService, ticketsAndBenefitsRepository, eventCompanionPreferences
    )
}
