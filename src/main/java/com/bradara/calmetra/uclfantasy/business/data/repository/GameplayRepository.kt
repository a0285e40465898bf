/*
 * Provides the user-team gameplay operations as a singleton repository over GameplayDataSource.
 * These cover fetching teams and game days, validating and creating teams, substitutions,
 * transfers, captaincy, boosters, summaries, share graphics, favourite-team and team-name updates,
 * and the gamer card. Streaming operations return a Flow of Resource. One-shot suspend lookups
 * return a Resource that may itself be null, so callers must handle both a null wrapper and null
 * data.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.data.source.GameplayDataSource
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameplayErrorState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TeamCreateAck
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TeamNameValidate
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamModel
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.calmetra.uclfantasy.business.domain.shareteam.ShareTeam
import com.bradara.calmetra.uclfantasy.business.domain.summary.PointSummary
import com.bradara.calmetra.uclfantasy.business.domain.summary.transfer.TransferSummary
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class GameplayRepository @Inject constructor(
    private val gameplayDataSource: GameplayDataSource
) {

    fun getTeam(optType: String, matchDayId: String, phaseId: String): Flow<Resource<UserTeam?>> {
        return gameplayDataSource.getTeam(optType, matchDayId, phaseId)
    }

    /**
     * The result is a nullable Resource around a nullable UserTeam, so "no result" and "no team"
     * are separate cases.
     */
    suspend fun getOpponentTeam(userId: String, clientId: String, tourId: String, pmdId: String): Resource<UserTeam?>? {
        return gameplayDataSource.getOpponentTeam(userId, clientId, tourId, pmdId)
    }

    fun validateTeamName(teamNameValidate: TeamNameValidate): Flow<Resource<Int?>> {
        return gameplayDataSource.validateTeamName(teamNameValidate)
    }

    fun createTeam(userTeamModel: UserTeamModel): Flow<Resource<TeamCreateAck?>> {
        return gameplayDataSource.createTeam(userTeamModel)
    }

    fun substitution(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState?>> {
        return gameplayDataSource.substitution(userTeamModel)
    }

    fun transfer(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState?>> {
        return gameplayDataSource.transfer(userTeamModel)
    }

    /**
     * Captaincy goes to the data source's captain call. The whole UserTeamModel is sent, not just
     * the chosen player.
     */
    fun makeCaptain(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState?>> {
        return gameplayDataSource.captain(userTeamModel)
    }

    /**
     * Unlike the other team edits, which return a GameplayErrorState, the booster result carries a
     * String.
     */
    fun booster(userTeamModel: UserTeamModel): Flow<Resource<String>> {
        return gameplayDataSource.booster(userTeamModel)
    }

    fun getGameDays(refresh: Boolean): Flow<Resource<GameDay?>> {
        return gameplayDataSource.getGameDays(refresh)
    }

    suspend fun getOpponentGameDays(competitionId: String, seasonId: String): Resource<GameDay?>? {
        return gameplayDataSource.getOpponentGameDays(competitionId, seasonId)
    }

    suspend fun getPointSummary(clientId: String, tourId: String, gameDayId: String, phaseId: String): Resource<PointSummary?>? {
        return gameplayDataSource.getPointsSummary(clientId, tourId, gameDayId, phaseId)
    }

    suspend fun getTransferSummary(clientId: String, tourId: String, gameDayId: String, phaseId: String): Resource<TransferSummary?>? {
        return gameplayDataSource.getTransferSummary(clientId, tourId, gameDayId, phaseId)
    }

    /**
     * forceRefresh is a String passed through as it is, not a Boolean. screenShotType is forwarded
     * unchanged as the last argument.
     */
    suspend fun getShareTeamGraphics(clientId: String, tourId: String, pmdId: String, phaseId: String, language: String, forceRefresh: String,screenShotType:Boolean): Resource<ShareTeam?>? {
        return gameplayDataSource.getShareTeamGraphics(clientId, tourId, pmdId, phaseId, language, forceRefresh,screenShotType)
    }

    /**
     * clientId is an Int here, while most other calls in this class take it as a String.
     */
    suspend fun updateFavTeam(clientId: Int, languageCode: String?): Resource<Any?>? {
        return gameplayDataSource.updateFavTeam(clientId, languageCode)
    }

    /**
     * A null pmdId becomes an empty string for teamId, and clientId is passed as optType.
     */
    suspend fun updateTeamName(teamName: String, clientId: Int, pmdId: String?): Resource<Any?>? {
        // The new name is the request's updatedTeamName (the data source's teamId is not sent).
        return gameplayDataSource.updateTeamName(teamId = pmdId.orEmpty(), optType = clientId, updatedTeamName = teamName)
    }

    /**
     * pmdRank may be null and reaches the data source unchanged.
     */
    fun getGameCard(optType: String, clientId: String, pmdRank: String?, languageCode: String): Flow<Resource<GamerCard?>> {
        return gameplayDataSource.getGameCard(optType, clientId, pmdRank,languageCode)
    }
}
