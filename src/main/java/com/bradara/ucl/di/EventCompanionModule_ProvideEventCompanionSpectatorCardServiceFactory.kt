/*
 * Dagger factory for the event companion spectator card service: create builds an
 * EventCompanionSpectatorCardService from the context, two separate event companion preference
 * types, settings, active city, location, language, tickets, Eidos and competition dependencies.
 * Each argument goes to the constructor in the order it arrives, with nothing added or changed.
 */
package com.bradara.ucl.di

import android.content.Context
import com.bradara.android.core.rest.repository.LocationRepository
import com.bradara.android.core.rest.repository.TicketsAndBenefitsRepository
import com.bradara.android.core.rest.settings.SettingsHelperV2
import com.bradara.android.core.service.EidosSelritiaService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.preferences.data.EventCompanionPreferences
import com.bradara.feature.eventcompanion.IEventCompanionSpectatorCardService
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.features.eidos.api.repository.EidosRepository
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionActiveCityService
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionSpectatorCardService
import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public class EventCompanionModule_ProvideEventCompanionSpectatorCardServiceFactory :
    Factory<IEventCompanionSpectatorCardService> {
    // Instances are only built through the static create function.
    public override fun get(): IEventCompanionSpectatorCardService = throw NullPointerException()

    public companion object {
        // @JvmStatic lets Java callers use create as a static method. It returns the concrete
        // service rather than IEventCompanionSpectatorCardService, and each call builds a new
        // instance. earliersFinalProvider stays a dagger Lazy, so whatever it wraps is not built
        // until the service calls get on it.
        @JvmStatic
        public fun create(
            context: Context,
            preferences: EventCompanionPreferences,
            settingsHelperV2: SettingsHelperV2,
            activeCityService: EventCompanionActiveCityService,
            locationRepository: LocationRepository,
            eidosSelritiaService: EidosSelritiaService,
            ecLanguageService: ECLanguageService,
            ticketsAndBenefitsRepository: TicketsAndBenefitsRepository,
            eidosRepository: EidosRepository,
            earliersFinalProvider: Lazy<*>,
            competitionSwitcher: CompetitionSwitcher,
            ecPreferences: EventCompanionPreferencesModuleProvideEventCompanionPreferences1,
        ): EventCompanionSpectatorCardService = EventCompanionSpectatorCardService(
            context,
            preferences,
            settingsHelperV2,
            activeCityService,
            locationRepository,
            eidosSelritiaService,
            ecLanguageService,
            ticketsAndBenefitsRepository,
            eidosRepository,
            earliersFinalProvider,
            competitionSwitcher,
            ecPreferences,
        )
    }
}
