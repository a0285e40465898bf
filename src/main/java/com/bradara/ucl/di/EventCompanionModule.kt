/*
 * Binds the event companion feature's interfaces to app objects in Hilt's singleton component. The
 * spectator card binding returns the injected concrete service as its interface, so Hilt must be
 * able to build that class itself. The active-city data store built here is also an input of the
 * settings config, so Dagger resolves it first whenever the config is requested. Neither of the
 * last two providers is scoped, so every injection runs the method again and gets a new data store
 * and a new config.
 */
package com.bradara.ucl.di

import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.service.activehostcity.ActiveCityServiceDataStorePreferences
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.core.push.PushChannelManager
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

    /**
     * No wrapper is made: the concrete service itself is handed out, so the concrete class's own
     * scope decides whether callers share one instance.
     */
    @Provides
    fun provideEventCompanionSpectatorCardService(
        service: EventCompanionSpectatorCardService
    ): IEventCompanionSpectatorCardService = service

    /**
     * The active host city store that the active-city service and the settings config write to;
     * it keeps its cities in the event companion preferences.
     */
    @Provides
    fun provideActiveCityServiceDataStore(
        eventCompanionPreferences: EventCompanionPreferences,
    ): ActiveCityServiceDataStorePreferences = ActiveCityServiceDataStorePreferences(eventCompanionPreferences)

    /**
     * The six arguments are positional and must match EventCompanionSettingsConfig's constructor
     * order; being unscoped, each request also receives its own freshly built data store.
     */
    @Provides
    fun provideEventCompanionSettingsConfig(
        loginManagerProvider: LoginManagerProvider,
        eventCompanionActiveCityService: EventCompanionActiveCityService,
        ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
        eventCompanionPreferences: EventCompanionPreferences,
        activeCityDatastore: ActiveCityServiceDataStorePreferences,
        pushChannelManager: PushChannelManager,
    ): ECSettingsConfig = EventCompanionSettingsConfig(
        loginManagerProvider, eventCompanionActiveCityService, ticketsAndBenefitsRepository, eventCompanionPreferences,
        activeCityDatastore, pushChannelManager
    )
}
