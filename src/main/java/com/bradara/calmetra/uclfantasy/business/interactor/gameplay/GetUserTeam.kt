package com.bradara.calmetra.uclfantasy.business.interactor.gameplay

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.cache.PlayerCacheDataSource
import com.bradara.calmetra.uclfantasy.business.data.repository.GameplayRepository
import com.bradara.calmetra.uclfantasy.business.data.source.ApiHelper
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.PlayerId
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.copyReqVariablesFromPlayerEntityId
import com.bradara.calmetra.uclfantasy.business.domain.player.toPlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource.MyTeamCacheDataSource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.myteam.MyTeamData
import com.bradara.calmetra.uclfantasy.framework.helper.date.convertCestToLocal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetUserTeam @Inject constructor(
    private val gameplayRepository: GameplayRepository,
    private val playerCacheDataSource: PlayerCacheDataSource,
    private val apiHelper: ApiHelper,
    private val preferenceManager: PreferenceManager,
    private val store: Store,
    private val myTeamCacheDataSource: MyTeamCacheDataSource
) {

    /**
     * Fetches the players from the API for the stored player-list matchday (falling back to
     * the matchday of the given Constraints) and replaces the local player cache with them.
     *
     * @param config The current Config.
     * @param constraints The Constraints whose matchday is used when no player-list matchday is stored.
     * @return The fetched players, or an empty list when nothing could be fetched.
     */
    private suspend fun fetchAndCachePlayers(config: Config, constraints: Constraints): List<Player> {
        return withContext(Dispatchers.IO) {
            // The stored player-list matchday wins. If both are null, nothing is fetched and the
            // cache is left as it is.
            val mdId = preferenceManager.getPlayerListMdId().first() ?: constraints.matchdayId
            val players = mdId?.let { apiHelper.getPlayers(it) }
            if (players == null) {
                return@withContext emptyList<Player>()
            } else {
                // The cache is replaced only after a non-null fetch, so an empty response still
                // clears it.
                playerCacheDataSource.deleteAllPlayers()
                playerCacheDataSource.insertPlayers(players)
                return@withContext players
            }
        }
    }

    /**
     * Retrieves a list of Player objects from a local cache based on the provided list of player IDs.
     *
     * @param playerIds List of player IDs to fetch players from the local cache.
     * @return List of Player objects retrieved from the local cache, or an empty list.
     */
    private suspend fun getLocalPlayers(playerIds: List<String>): List<Player> {
        return playerCacheDataSource.getAllPlayers(playerIds).first()?.filterNotNull() ?: emptyList()
    }

    /**
     * Copies the team-specific values of a PlayerId (lineup status, activity, captain flag,
     * points and next fixture details) into a Player object.
     * Returns a new Player object with the updated values.
     *
     * @param player The Player object to be updated.
     * @param playerId The PlayerId object containing the values to be injected.
     * @return The updated Player object.
     */
    private fun injectPlayerIdIntoPlayer(player: Player, playerId: PlayerId): Player {
        // Only a starting XI or bench code overrides the cached status. Any other code keeps the
        // player's own status.
        val pStatus = if (playerId.lineupStatus == PlayerStatusEnum.STARTING_XI.statusCode || playerId.lineupStatus == PlayerStatusEnum.BENCH.statusCode) {
            playerId.lineupStatus
        } else {
            player.pStatus
        }

        // A null isActive becomes -1, so a player counts as injured only when isActive is exactly
        // 0.
        return player.copy(
            isActive = playerId.isActive ?: -1,
            isPlayed = playerId.isplayed ?: 0,
            pStatus = pStatus,
            rc = playerId.RC ?: 0,
            isInjured = playerId.isActive == 0,
            capChgFlag = playerId.capchgflag ?: 0,
            playerStatus = toPlayerStatusEnum(pStatus),
            overallPoint = playerId.overallpoints,
            overallPointNew = playerId.overallpointsnew,
            vsCountryCode = playerId.vscountrycode,
            vsTeamLoc = playerId.vsteamloc,
            mhDateWithOffset = playerId.mhdate?.let {
                // Falls back to a zero offset when no config is stored.
                convertCestToLocal(it, store.config?.offset ?: 0, "MM/dd/yyyy HH:mm:ss", "MM/d/yy hh:mm:ss a")
            }
        ).copyReqVariablesFromPlayerEntityId(playerId)
    }

    operator fun invoke(
        optType: String,
        matchDayId: String,
        phaseId: String,
        isOtherUserTeam: Boolean = false
    ) : Flow<Resource<UserTeam>> = channelFlow {
        send(Resource.Loading())

        val config = store.config
        val constraints = store.constraints

        // Both are needed, since a missing matchday or offset leaves nothing to fetch or convert.
        if (config == null || constraints == null) {
            send(Resource.Error(Throwable(store.getTranslation("somethingWrong") { "Something went wrong!" })))
            return@channelFlow
        }

        // Throws NumberFormatException when matchDayId is not numeric, before any network call.
        val updatedTeam = myTeamCacheDataSource.getMyTeamByMdId(matchDayId.toInt()).first()
        // Another user's team is served from the matchday cache when present, while the own team
        // is always fetched again.
        if (isOtherUserTeam && updatedTeam != null) {
            send(Resource.Success(updatedTeam.userTeam))
            return@channelFlow
        }

        // Suspends until the repository emits its first non-Loading result and ignores any later
        // emissions.
        val userTeamResult = gameplayRepository.getTeam(optType, matchDayId, phaseId).first { userTeamResponse ->
            userTeamResponse !is Resource.Loading
        }

        val userTeam = userTeamResult.data
        if (userTeamResult is Resource.Success && userTeam != null) {
            val playerIds = userTeam.playersList
            val stringPlayerIds = playerIds.map { it.id.toString() }

            var players = getLocalPlayers(stringPlayerIds)
            // A refetch happens only when none of the ids are cached. A partial hit keeps the
            // missing players out of the team.
            if (players.isEmpty()) {
                // The returned list is unused. The cache is read again so that the result is
                // filtered to this team's ids.
                fetchAndCachePlayers(config, constraints)
                players = getLocalPlayers(stringPlayerIds)
            }

            val playersInUserTeam = mutableListOf<Player>()
            // The order follows the team's playerIds, and ids with no cached player are dropped.
            playerIds.forEach { playerId ->
                players.find { it.id == playerId.id.toString() }?.let { player ->
                    val playerIdWithPStatus = injectPlayerIdIntoPlayer(player, playerId)
                    playersInUserTeam.add(playerIdWithPStatus)
                }
            }

            val playerTeam = userTeam.copy(players = playersInUserTeam)
            val userTeamData = MyTeamData(matchDayId.toInt(), playerTeam)
            // The cache is keyed by matchday, so a later call for another user's team on the same
            // matchday returns this entry.
            myTeamCacheDataSource.insert(userTeamData)
            send(Resource.Success(playerTeam))
        } else {
            // A Success with null data is passed through unchanged, like errors.
            @Suppress("UNCHECKED_CAST")
            send(userTeamResult as Resource<UserTeam>)
        }
    }
}
