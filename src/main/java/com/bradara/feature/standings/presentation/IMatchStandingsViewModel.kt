/*
 * Contract for a match standings view model: a state the screen reads as not yet loaded while it
 * is null, a loader keyed by group, competition and both team ids, and an optional ad banner.
 */
package com.bradara.feature.standings.presentation

import com.bradara.feature.core.ads.models.IAdBannerModel
import kotlinx.coroutines.flow.MutableStateFlow

interface IMatchStandingsViewModel {
    val state: MutableStateFlow<Any?>
    val adBannerModel: IAdBannerModel?

    fun loadMatchStandings(
        groupId: String,
        competitionId: String,
        homeTeamId: String,
        awayTeamId: String,
    )
}
