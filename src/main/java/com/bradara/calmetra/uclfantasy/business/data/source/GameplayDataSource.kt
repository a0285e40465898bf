/*
 * Reads of the team, its name check, the game days and the gamer card, and the team changes, come
 * back as a Flow of Resource. The opponent, summary, share graphic and name or favourite updates
 * are single suspend calls answering one Resource. Create, substitution, transfer, captain and
 * booster all take the same UserTeamModel, so the method called, not the model, decides which
 * change is sent.
 */
package com.bradara.calmetra.uclfantasy.business.data.source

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
import kotlinx.coroutines.flow.Flow

/**
 * The user's team and game days on the game's server: reading them, and the team changes that the
 * game sends (create, transfer, substitution, captain, booster, name and favourite team).
 */
interface GameplayDataSource {
    /**
     * Matchday and phase ids are passed as strings; the payload inside the Resource may be null.
     */
    fun getTeam(optType: String, matchdayId: String, phaseId: String): Flow<Resource<UserTeam?>>

    suspend fun getOpponentTeam(optType: String, matchdayId: String, phaseId: String, teamId: String): Resource<UserTeam?>

    /**
     * The check answers an Int code, which may be null.
     */
    fun validateTeamName(teamNameValidate: TeamNameValidate): Flow<Resource<Int?>>

    fun createTeam(userTeamModel: UserTeamModel): Flow<Resource<TeamCreateAck?>>

    /**
     * Substitution, transfer and captain all answer a GameplayErrorState that may be null.
     */
    fun substitution(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState?>>

    fun transfer(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState?>>

    fun captain(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState?>>

    /**
     * Unlike the other team changes, booster answers a non-null String.
     */
    fun booster(userTeamModel: UserTeamModel): Flow<Resource<String>>

    /**
     * forceFetch is the only input; the GameDay it yields is the type GameState exposes as
     * gameDays.
     */
    fun getGameDays(forceFetch: Boolean): Flow<Resource<GameDay?>>

    suspend fun getOpponentGameDays(optType: String, teamId: String): Resource<GameDay?>

    suspend fun getPointsSummary(optType: String, matchdayId: String, phaseId: String, teamId: String): Resource<PointSummary?>

    suspend fun getTransferSummary(optType: String, matchdayId: String, phaseId: String, teamId: String): Resource<TransferSummary?>

    /**
     * Besides the team ids, the request carries client and language ids and the download flag.
     */
    suspend fun getShareTeamGraphics(
        optType: String,
        matchdayId: String,
        phaseId: String,
        teamId: String,
        clientId: String,
        languageCode: String,
        download: Boolean,
    ): Resource<ShareTeam?>

    /**
     * Here and in updateTeamName optType is an Int, unlike the String optType of the reads.
     */
    suspend fun updateFavTeam(optType: Int, favTeamId: String?): Resource<Any?>

    suspend fun updateTeamName(teamId: String, optType: Int, updatedTeamName: String?): Resource<Any?>

    /**
     * socialId is the only nullable id this request takes.
     */
    fun getGameCard(optType: String, clientId: String, socialId: String?, languageCode: String): Flow<Resource<GamerCard?>>

    fun getAchievements()

    fun getTourPoints()

    fun wildcard()

    fun booster()
}
