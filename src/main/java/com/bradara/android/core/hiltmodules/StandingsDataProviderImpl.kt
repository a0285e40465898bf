/*
 * Gives the standings feature the competitions that remote settings list for standings. It also
 * gives a live flag built from the matches that the polling service currently holds.
 */
package com.bradara.android.core.hiltmodules

import android.app.Application
import com.bradara.android.core.service.MatchPollingService
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.standings.data.provider.StandingsDataProvider

class StandingsDataProviderImpl(
    application: Application,
    private val matchPollingService: MatchPollingService,
    competitionSwitcher: CompetitionSwitcher,
    private val rsRepository: RSRepository
) : StandingsDataProvider {

    override fun getCompetitions(): List<Competition> =
        rsRepository.getCompetitionsByType(CoreContent.Type.STANDINGS, null)
    /**
     * True when any polled match is live or suspended, and false for an empty map. E.g. one
     * suspended match among finished ones gives true.
     */
    override fun isLive(): Boolean =
        matchPollingService.matchesById.takeIf { it.isNotEmpty() }?.any {
            it.value.isLive || MatchStatusModel.SUSPENDED == it.value.status
        } ?: false
}
