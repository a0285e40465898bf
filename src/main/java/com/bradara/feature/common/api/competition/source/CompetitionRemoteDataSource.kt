/*
 * Forwards each request to the competition API and returns the raw NetworkResponse, so callers
 * handle success and error cases themselves. Only loadCoefficients switches to the IO dispatcher
 * and adds the current language; the other calls run in the caller's context with their arguments
 * passed through by name.
 */
package com.bradara.feature.common.api.competition.source

import com.haroldadmin.cnradapter.NetworkResponse
import com.bradara.feature.common.api.competition.ICompetitionApi
import com.bradara.feature.common.api.competition.models.CoefficientsApiDataModel
import com.bradara.feature.common.api.competition.models.Player
import com.bradara.feature.common.api.competition.models.RoundParticipants
import com.bradara.feature.common.api.competition.models.Season
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.general.LanguageHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompetitionRemoteDataSource @Inject constructor(
    private val competitionApi: ICompetitionApi,
) {

    /**
     * pageIndex and pageSize are passed through unchanged, so whatever paging convention the API
     * uses applies here as well.
     */
    suspend fun loadCoefficients(
        competitionId: String,
        seasonYear: String,
        phaseId: String,
        pageIndex: Int,
        pageSize: Int,
    ): NetworkResponse<CoefficientsApiDataModel, Unit> = withContext(Dispatchers.IO) {
        // The language string is read on every call, so a change of language affects all later
        // coefficient requests.
        competitionApi.getCoefficients(
            LanguageHelper.currentLanguageString,
            competitionId,
            seasonYear,
            phaseId,
            pageIndex,
            pageSize,
        )
    }

    suspend fun getSeasons(competitionId: String): NetworkResponse<List<Season>, Unit> =
        competitionApi.getSeasons(competitionId)

    /** competitionId is the competition context ("competition:season"), players the joined ids. */
    suspend fun getPlayers(competitionId: String, players: String): NetworkResponse<List<Player>, Unit> =
        competitionApi.getPlayers(competitionContext = competitionId, playerIds = players)

    /** Teams by joined ids, or the teams of a competition's season. */
    suspend fun getTeams(
        competition: String? = null,
        season: String? = null,
        teams: String? = null,
    ): NetworkResponse<List<Team>, Unit> =
        competitionApi.getTeams(competitionId = competition, seasonYear = season, teamIds = teams)

    /** round is the season year, or "current". */
    suspend fun getRoundParticipants(competition: String, round: String): NetworkResponse<List<RoundParticipants>, Unit> =
        competitionApi.getRoundParticipants(competitionId = competition, seasonYear = round)
}
