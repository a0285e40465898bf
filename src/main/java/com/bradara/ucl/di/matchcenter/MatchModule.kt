package com.bradara.ucl.di.matchcenter

import com.bradara.android.core.helper.MatchUnitCompositionMapper
import com.bradara.android.core.rest.match.MatchWrapperRepository
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.eventcompanion.utils.ECLanguageService
import com.bradara.feature.match.presentation.bracket.service.IMatchPollingService
import com.bradara.ucl.helper.MatchInfoDisplaySettingsProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The match screens' configs, built on the app's match polling.
 */
@Module
@InstallIn(SingletonComponent::class)
object MatchModule {

    /** All polled matches as match units (a new view on the shared polling each time). */
    @Provides
    fun providesIMatchPollingService(
        matchUnitCompositionMapper: MatchUnitCompositionMapper,
        matchPollingService: MatchPollingService,
        ecLanguageService: ECLanguageService
    ): IMatchPollingService =
        IMatchPollingServiceImpl(matchUnitCompositionMapper, matchPollingService, ecLanguageService)

    /** The match info tab's data: the polled match, else the repository's, with its display settings. */
    @Provides
    fun providesMatchInfoConfig(
        matchWrapperRepository: MatchWrapperRepository,
        matchPollingService: MatchPollingService,
        displaySettingsProvider: MatchInfoDisplaySettingsProvider
    ): MatchInfoConfig =
        MatchInfoConfigImpl(matchPollingService, matchWrapperRepository, displaySettingsProvider)
}
