package com.bradara.feature.match.presentation.timeline

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.hilt.android.lifecycle.withCreationCallback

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

/**
 * The timeline's view model of one match in the fragment's own store, made through the assisted
 * factory the first time it is read; the values come in the view model's own order.
 */
internal fun Fragment.createTimelineViewModel(
    competitionId: String,
    phase: String,
    seasonYear: String,
    matchId: String,
    homeTeamId: String,
    awayTeamId: String,
    isTimelineEnabled: Boolean,
    isLiveMatch: Boolean,
): Lazy<TimelineScreenViewModel> =
    viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<TimelineScreenViewModelFactory> { factory ->
                factory.create(
                    matchId, competitionId, seasonYear, phase, homeTeamId, awayTeamId, isTimelineEnabled, isLiveMatch,
                )
            }
        },
    )
