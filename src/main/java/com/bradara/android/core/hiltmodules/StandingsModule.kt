/*
 * Provides the standings updater and data provider to the app-wide component. The updater gets a
 * fresh StandingsBaseUpdater, which carries a main-thread handler, plus the injected scope and
 * rounds provider. The data provider receives the application, the polling service, the
 * competition switcher and the remote settings.
 */
package com.bradara.android.core.hiltmodules

import android.app.Application
import com.bradara.android.core.helper.RoundsProvider
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.standings.data.provider.StandingsDataProvider
import com.bradara.feature.standings.data.provider.StandingsUpdater
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope

/**
 * The standings provider's updater and data source, as StandingsModule_Provide*Factory build them.
 */
@Module
@InstallIn(SingletonComponent::class)
object StandingsModule {

    /**
     * Without a scope annotation, each injection of StandingsUpdater runs this method again and
     * gets its own StandingsBaseUpdater, so pending tasks are not shared between instances.
     */
    @Provides
    fun provideStandingsUpdater(coroutineScope: CoroutineScope, roundsProvider: RoundsProvider): StandingsUpdater =
        StandingsUpdaterImpl(StandingsBaseUpdater(), coroutineScope, roundsProvider)

    @Provides
    fun provideStandingsDataProvider(
        application: Application,
        matchPollingService: MatchPollingService,
        competitionSwitcher: CompetitionSwitcher,
        rsRepository: RSRepository
    ): StandingsDataProvider =
        StandingsDataProviderImpl(application, matchPollingService, competitionSwitcher, rsRepository)
}
