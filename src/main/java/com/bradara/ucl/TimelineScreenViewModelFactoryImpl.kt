/*
 * Builds a TimelineScreenViewModel from match identifiers and two flags.
 * MatchTimelineModule.providesTimelineConfig derives the timeline config from the match polling
 * service. The player detail opener, timeline pooling service and theme provider come directly
 * from the singleton component.
 */
package com.bradara.ucl

import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.match.presentation.timeline.TimelinePoolingService
import com.bradara.feature.match.presentation.timeline.TimelineScreenViewModel
import com.bradara.feature.match.presentation.timeline.TimelineScreenViewModelFactory
import com.bradara.ucl.di.MatchTimelineModule

internal class TimelineScreenViewModelFactoryImpl(
    val switchingProvider: DaggerMainApplication_HiltComponents_SingletonC.ViewModelCImpl.SwitchingProvider
) : TimelineScreenViewModelFactory {
    /**
     * Every argument is forwarded unchanged. The values received as homeTeamId and awayTeamId land
     * in the view model's homeTeamName and awayTeamName parameters. Whatever callers pass as team
     * ids therefore arrives under those name parameters. Each provider cast throws
     * ClassCastException at creation if it yields another type.
     */
    override fun create(
        matchId: String,
        competitionId: String,
        seasonYear: String,
        phase: String,
        homeTeamId: String,
        awayTeamId: String,
        isTimelineEnabled: Boolean,
        isLiveMatch: Boolean
    ): TimelineScreenViewModel =
        TimelineScreenViewModel(detailOpener = this.switchingProvider.singletonCImpl.playerDetailOpener.get() as PlayerDetailOpener,
            timelinePoolingService = this.switchingProvider.singletonCImpl.timelinePoolingService.get() as TimelinePoolingService,
            themeProvider = this.switchingProvider.singletonCImpl.themeProvider.get() as ThemeProvider,
            config = MatchTimelineModule.providesTimelineConfig(matchPollingService = this.switchingProvider.singletonCImpl.matchPollingService.get() as MatchPollingService),
            matchId = matchId,
            competitionId = competitionId,
            seasonYear = seasonYear,
            phase = phase,
            homeTeamName = homeTeamId,
            awayTeamName = awayTeamId,
            isTimelineEnabled = isTimelineEnabled,
            isLiveMatch = isLiveMatch)
}
