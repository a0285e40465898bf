package com.bradara.feature.match.presentation.timeline

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

/**
 * Builds the timeline view model of one match; the screen that shows the timeline passes the
 * match's values.
 */
@AssistedFactory
internal interface TimelineScreenViewModelFactory {
    fun create(
        @Assisted("matchId") matchId: String,
        @Assisted("competitionId") competitionId: String,
        @Assisted("seasonYear") seasonYear: String,
        @Assisted("phase") phase: String,
        @Assisted("homeTeamId") homeTeamId: String,
        @Assisted("awayTeamId") awayTeamId: String,
        @Assisted("isTimelineEnabled") isTimelineEnabled: Boolean,
        @Assisted("isLiveMatch") isLiveMatch: Boolean,
    ): TimelineScreenViewModel
}
