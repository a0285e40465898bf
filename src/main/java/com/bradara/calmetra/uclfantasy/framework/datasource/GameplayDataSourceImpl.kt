/*
 * Connects the gameplay domain layer to the remote gameplay service. Each operation gets its URL
 * from EndpointManager and maps domain models to request entities where needed. It then runs the
 * call through safeApiCall on the injected IO dispatcher and turns the wrapped result into a
 * Resource with getResource. A response normally counts as a success when its ret value is 1;
 * otherwise the server message, or a message resolved from Store config and translations, becomes
 * an error. The flow builders emit Loading before their single result, suspend methods return the
 * Resource directly, and getOpponentTeam also joins response player ids with players cached
 * through PlayerDao.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import androidx.sqlite.db.SimpleSQLiteQuery
import com.bradara.calmetra.uclfantasy.business.EndpointManager
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.source.GameplayDataSource
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameplayErrorState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TeamCreateAck
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TeamNameValidate
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamModel
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.calmetra.uclfantasy.business.domain.player.copyReqVariablesFromPlayerEntityId
import com.bradara.calmetra.uclfantasy.business.domain.shareteam.ShareTeam
import com.bradara.calmetra.uclfantasy.business.domain.summary.PointSummary
import com.bradara.calmetra.uclfantasy.business.domain.summary.transfer.TransferSummary
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import com.bradara.calmetra.uclfantasy.business.utils.getResource
import com.bradara.calmetra.uclfantasy.business.utils.networkBoundResource
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.PlayerDao
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.PlayerEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.ShareTeamEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.UserTeamEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.PlayerIdEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.TeamEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.TeamNameValidateEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.create.TeamCreateAckEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gameday.GameDayEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gamercard.GamerCardEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.summary.PointSummaryEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.summary.TransferSummaryEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.TeamEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.UpdateFavTeamPayload
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.UpdateTeamNamePayload
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.GamePlayService
import com.bradara.calmetra.uclfantasy.framework.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton-scoped through javax.inject, so one instance serves every caller; it keeps no mutable
 * fields of its own, and each call works only on locals and injected collaborators.
 */
@Singleton
class GameplayDataSourceImpl
@Inject
constructor(
    internal val gamePlayService: GamePlayService,
    private val userTeamEntityMapper: UserTeamEntityMapper,
    private val teamEntityMapper: TeamEntityMapper,
    private val teamNameValidateEntityMapper: TeamNameValidateEntityMapper,
    private val playerEntityMapper: PlayerEntityMapper,
    private val playerIdEntityMapper: PlayerIdEntityMapper,
    private val preferenceManager: PreferenceManager,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    private val playerDao: PlayerDao,
    private val gameDayEntityMapper: GameDayEntityMapper,
    private val gamerCardEntityMapper: GamerCardEntityMapper,
    private val teamCreateAckEntityMapper: TeamCreateAckEntityMapper,
    private val store: Store,
    private val pointSummaryEMapper: PointSummaryEMapper,
    private val transferSummaryEMapper: TransferSummaryEMapper,
    private val shareTeamEMapper: ShareTeamEMapper,
    internal val endpointManager: EndpointManager,
) : GameplayDataSource {

    // Saves the booster choice for the given team. On success the server's meta message, or an
    // empty string when it is absent, becomes the data, so callers get text instead of a state
    // object.
    override fun booster(userTeamModel: UserTeamModel): Flow<Resource<String>> =
        flow {
            emit(Resource.Loading())
            val transferApi = endpointManager.getSaveBoosterUrl()
            val userTeamEntity = userTeamEntityMapper.toEntity(userTeamModel)
            val result =
                safeApiCall(
                    dispatcher = ioDispatcher,
                    apiCall = { gamePlayService.saveBooster(transferApi, userTeamEntity) },
                )
            emit(
                getResource(result) {
                    if (it.getResponseRetVal() == 1) {
                        Resource.Success(data = it.meta?.message ?: "")
                    } else {
                        // When meta or its message is null, the error Throwable carries a null
                        // message.
                        Resource.Error(Throwable(it.meta?.message))
                    }
                },
            )
        }

    // A successful captain change carries no data; the server message travels in the Resource
    // message field instead, the same shape that substitution and transfer use.
    override fun captain(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState?>> =
        flow {
            emit(Resource.Loading())
            val captainApi = endpointManager.getMakeCaptainUrl()
            val userTeamEntity = userTeamEntityMapper.toEntity(userTeamModel)
            val result =
                safeApiCall(
                    dispatcher = ioDispatcher,
                    apiCall = { gamePlayService.makeCaptain(captainApi, userTeamEntity) },
                )
            emit(
                getResource(result) {
                    if (it.getResponseRetVal() == 1) {
                        Resource.Success(data = null, message = it.meta?.message)
                    } else {
                        Resource.Error(Throwable(it.meta?.message))
                    }
                },
            )
        }

    // Creates the team from the mapped request entity. Success data is the mapped acknowledgement,
    // or null when the response has no data value even though its ret value was 1.
    override fun createTeam(userTeamModel: UserTeamModel): Flow<Resource<TeamCreateAck?>> =
        flow {
            emit(Resource.Loading())
            val createTeamApi = endpointManager.getCreateTeamUrl()
            val userTeamEntity = userTeamEntityMapper.toEntity(userTeamModel)
            val result =
                safeApiCall(
                    dispatcher = ioDispatcher,
                    apiCall = { gamePlayService.createTeam(createTeamApi, userTeamEntity) },
                )
            emit(
                getResource(result) {
                    if (it.getResponseRetVal() == 1) {
                        Resource.Success(
                            data = it.data?.value?.let { ack -> teamCreateAckEntityMapper.toDomain(ack) },
                        )
                    } else {
                        Resource.Error(Throwable(it.meta?.message))
                    }
                },
            )
        }

    override fun getAchievements() {
        TODO("Not yet implemented")
    }

    // The URL is built from all four arguments; socialId may be null and is passed to the URL
    // builder unchanged.
    override fun getGameCard(
        optType: String,
        clientId: String,
        socialId: String?,
        languageCode: String,
    ): Flow<Resource<GamerCard?>> =
        flow {
            emit(Resource.Loading())
            val gamingCardApi =
                endpointManager.getGamerCardUrl(optType, clientId, socialId, languageCode)
            val result =
                safeApiCall(
                    dispatcher = ioDispatcher,
                    apiCall = { gamePlayService.getGamerCard(gamingCardApi) },
                )
            emit(
                getResource(result) {
                    if (it.getResponseRetVal() == 1) {
                        Resource.Success(
                            data = it.data?.value?.let { card -> gamerCardEntityMapper.toDomain(card) },
                        )
                    } else {
                        Resource.Error(Throwable(it.meta?.message))
                    }
                },
            )
        }

    // Nothing is cached, so every collection fetches: what is delivered is the fetched gamedays
    // mapped through gameDayEntityMapper (null while loading or when the fetch failed).
    override fun getGameDays(forceFetch: Boolean): Flow<Resource<GameDay?>> {
        // Local holder shared by the lambdas below. saveFetchResult writes the mapped gameday and
        // query wraps whatever value it holds at the moment query is invoked, so a query made
        // before saving sees null.
        var gameDay: GameDay? = null
        // The fetch step calls GameDaysFetch built with this instance, and its response is passed
        // to saveFetchResult; unlike the other flows, the Loading and result emissions are decided
        // by networkBoundResource.
        return networkBoundResource(
            query = { flowOf(gameDay) },
            fetch = { GameDaysFetch(this)() },
            saveFetchResult = { response -> gameDay = response.data?.value?.let { gameDayEntityMapper.toDomain(it) } },
            ioDispatcher = ioDispatcher,
        )
    }

    override suspend fun getOpponentGameDays(
        optType: String,
        teamId: String,
    ): Resource<GameDay?> {
        // The opponent URL is built from teamId alone.
        val otherUserGameDayApi = endpointManager.getOtherUserGameDayUrl(teamId)
        val result =
            safeApiCall(
                dispatcher = ioDispatcher,
                apiCall = { gamePlayService.getOpponentGameDays(endpointUrl = otherUserGameDayApi) },
            )
        // A ret value of 1 with no data value still yields Success with null data, which callers
        // must tell apart from a mapped gameday.
        return getResource(result) { response ->
            if (response.getResponseRetVal() == 1) {
                val gameDay = response.data?.value
                Resource.Success(
                    data =
                        gameDay?.let { gameDayEntityMapper.toDomain(it) },
                )
            } else {
                Resource.Error(Throwable(response.meta?.message))
            }
        }
    }

    override suspend fun getOpponentTeam(
        optType: String,
        matchdayId: String,
        phaseId: String,
        teamId: String,
    ): Resource<UserTeam?> {
        // The URL takes teamId, matchdayId and phaseId in that order.
        val otherUserTeamApi = endpointManager.getOtherUserTeamUrl(teamId, matchdayId, phaseId)
        val result: ResultWrapper<BaseResponse<TeamEntity>> =
            safeApiCall(
                dispatcher = ioDispatcher,
                apiCall = { gamePlayService.getOpponentTeam(endpointUrl = otherUserTeamApi) },
            )

        // The local player lookup runs before the ret value is checked, so any call that reaches
        // ResultWrapper.Success queries the database, even if the branch below then reports an
        // error. Network failures skip the lookup and give an empty list.
        val players: List<PlayerEntity> =
            when (result) {
                is ResultWrapper.Success -> {
                    val team = result.data.data?.value
                    // mapNotNull drops entries whose id is null, so those players can never be
                    // matched below.
                    val listOfPlayerIds =
                        team?.playerId?.mapNotNull { it.id }
                    // Builds the SQL IN list by hand: ids 12 and 7 become "(12,7)". The result is
                    // null only when the team or its playerId list is null.
                    val playerIDs =
                        listOfPlayerIds?.joinToString(
                            separator = ",",
                            prefix = "(",
                            postfix = ")",
                        ) { it.toString() }
                    if (playerIDs == null) {
                        emptyList()
                    } else {
                        val stringSql = "SELECT * FROM PLAYERS WHERE id in $playerIDs"
                        // Any exception while building the query or reading the DAO becomes an
                        // empty list. The team is then still returned, but every player is dropped
                        // in the mapping below.
                        try {
                            val query = SimpleSQLiteQuery(stringSql)
                            playerDao.getPlayers(query)
                        } catch (t: Throwable) {
                            emptyList()
                        }
                    }
                }

                else ->
                    emptyList()
            }
        // Maps the team and replaces its players with the cached players joined to the response's
        // per-player values; the order follows the response's playerId list.
        return getResource(result) {
            if (it.getResponseRetVal() == 1) {
                Resource.Success(
                    data =
                        it.data?.value?.let { team ->
                            teamEntityMapper.toDomain(team).copy(
                                players =
                                    team.playerId?.mapNotNull { playerWithOnlyIds ->
                                        // Only the first cached player with a matching id is used
                                        val mPlayer =
                                            players.firstOrNull { player ->
                                                player.id == playerWithOnlyIds.id.toString()
                                            }
                                        // The cached id is a String and the payload id goes
                                        // through toString, so ids must match textually, for
                                        // example 12 matches "12" but not "012". A payload player
                                        // with no cached match returns null here and is removed by
                                        // mapNotNull, so the team can come back with fewer players
                                        // than the response listed.
                                        if (mPlayer == null) {
                                            null
                                        } else {
                                            // Per-matchday values from the payload override the
                                            // cached player. A missing isActive becomes -1, a
                                            // missing isPlayed becomes -1 and a missing
                                            // capChgFlag becomes 0.
                                            val playerDomain =
                                                playerEntityMapper.toDomain(mPlayer).copy(
                                                    isActive = playerWithOnlyIds.isActive ?: -1,
                                                    isPlayed = playerWithOnlyIds.isplayed ?: -1,
                                                    capChgFlag = playerWithOnlyIds.capchgflag ?: 0,
                                                    overallPoint = playerWithOnlyIds.overallpoints,
                                                    overallPointNew = playerWithOnlyIds.overallpointsnew,
                                                    vsCountryCode = playerWithOnlyIds.vscountrycode,
                                                    vsTeamLoc = playerWithOnlyIds.vsteamloc,
                                                )
                                            // The payload entry is also mapped on its own, and
                                            // copyReqVariablesFromPlayerEntityId is applied last,
                                            // so whatever it copies overrides the values set just
                                            // above.
                                            val playerDomainName =
                                                playerIdEntityMapper.toDomain(playerWithOnlyIds)
                                            playerDomain.copyReqVariablesFromPlayerEntityId(playerDomainName)
                                        }
                                    },
                            )
                        },
                )
            } else {
                Resource.Error(Throwable(it.meta?.message))
            }
        }
    }

    // Fetches the points summary. The URL is built from optType and phaseId only.
    override suspend fun getPointsSummary(
        optType: String,
        matchdayId: String,
        phaseId: String,
        teamId: String,
    ): Resource<PointSummary?> {
        val pointSummary = endpointManager.getPointSummaryUrl(optType, phaseId)
        val result =
            safeApiCall(dispatcher = ioDispatcher) {
                gamePlayService.getPointSummary(pointSummary)
            }
        return getResource(result) {
            // The data value is read before the ret value check but only used on success, where a
            // missing value gives Success with null data.
            val response = it.data?.value
            if (it.getResponseRetVal() == 1) {
                Resource.Success(
                    data =
                        response
                            ?.let { pointSummary -> pointSummaryEMapper.toDomain(pointSummary) },
                )
            } else {
                // A missing meta message becomes an empty string here, so this error message is
                // never null.
                Resource.Error(Throwable(it.meta?.message ?: ""))
            }
        }
    }

    // Fetches share-team graphics; the URL takes matchdayId, phaseId, teamId and clientId.
    override suspend fun getShareTeamGraphics(
        optType: String,
        matchdayId: String,
        phaseId: String,
        teamId: String,
        clientId: String,
        languageCode: String,
        download: Boolean,
    ): Resource<ShareTeam?> {
        val shareTeam =
            endpointManager.getShareTeamUrl(matchdayId, phaseId, teamId, clientId)
        val result =
            safeApiCall(dispatcher = ioDispatcher) {
                // The download flag goes to the service as the string "true" or "false" produced
                // by Boolean.toString.
                gamePlayService.getShareTeamGraphics(
                    pointSummaryUrl = shareTeam,
                    isDownloadShare = download.toString(),
                )
            }

        return getResource(result) {
            val response = it.data?.value
            if (it.getResponseRetVal() == 1) {
                Resource.Success(
                    data =
                        response
                            ?.let { shareTeam -> shareTeamEMapper.toDomain(shareTeam) },
                )
            } else {
                Resource.Error(Throwable(it.meta?.message))
            }
        }
    }

    // Loads the user's own team. The team is mapped directly through teamEntityMapper, without the
    // cached-player join that getOpponentTeam performs.
    override fun getTeam(
        optType: String,
        matchdayId: String,
        phaseId: String,
    ): Flow<Resource<UserTeam?>> =
        flow {
            emit(Resource.Loading())
            val userTeamApi =
                endpointManager.getUserTeamUrl(optType, matchdayId, phaseId)
            val result =
                safeApiCall(
                    dispatcher = ioDispatcher,
                    apiCall = { gamePlayService.getUserTeam(userTeamApi) },
                )

            emit(
                getResource(result) {
                    if (it.getResponseRetVal() == 1) {
                        Resource.Success(
                            data = it.data?.value?.let { team -> teamEntityMapper.toDomain(team) },
                        )
                    } else {
                        Resource.Error(Throwable(it.meta?.message))
                    }
                },
            )
        }

    override fun getTourPoints() {
        TODO("Not yet implemented")
    }

    // Fetches the transfer summary; like the points summary, its URL uses only optType and
    // phaseId.
    override suspend fun getTransferSummary(
        optType: String,
        matchdayId: String,
        phaseId: String,
        teamId: String,
    ): Resource<TransferSummary?> {
        val transferSummary = endpointManager.getTransferSummaryUrl(optType, phaseId)

        val result =
            safeApiCall(dispatcher = ioDispatcher) {
                gamePlayService.getTransferSummary(transferSummary)
            }
        return getResource(result) {
            val response = it.data?.value
            if (it.getResponseRetVal() == 1) {
                Resource.Success(
                    data =
                        response
                            ?.let { transferSummary ->
                                transferSummaryEMapper.toDomain(
                                    transferSummary,
                                )
                            },
                )
            } else {
                // As in getPointsSummary, an absent meta message becomes an empty error message.
                Resource.Error(Throwable(it.meta?.message ?: ""))
            }
        }
    }

    // Saves substitutions from the mapped team. Success carries null data and the server message;
    // any other ret value becomes an error with that message.
    override fun substitution(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState?>> =
        flow {
            emit(Resource.Loading())
            val substitutionApi = endpointManager.getSaveSubstitutionUrl()
            val userTeamEntity = userTeamEntityMapper.toEntity(userTeamModel)
            val result =
                safeApiCall(
                    dispatcher = ioDispatcher,
                    apiCall = { gamePlayService.saveSubstitution(substitutionApi, userTeamEntity) },
                )
            emit(
                getResource(result) {
                    if (it.getResponseRetVal() == 1) {
                        Resource.Success(data = null, message = it.meta?.message)
                    } else {
                        Resource.Error(Throwable(it.meta?.message))
                    }
                },
            )
        }

    // Saves transfers with the same request and response handling as substitution, but against the
    // save-transfer URL.
    override fun transfer(userTeamModel: UserTeamModel): Flow<Resource<GameplayErrorState?>> =
        flow {
            emit(Resource.Loading())
            val transferApi = endpointManager.getSaveTransferUrl()
            val userTeamEntity = userTeamEntityMapper.toEntity(userTeamModel)
            val result =
                safeApiCall(
                    dispatcher = ioDispatcher,
                    apiCall = { gamePlayService.saveTransfer(transferApi, userTeamEntity) },
                )
            emit(
                getResource(result) {
                    if (it.getResponseRetVal() == 1) {
                        Resource.Success(data = null, message = it.meta?.message)
                    } else {
                        Resource.Error(Throwable(it.meta?.message))
                    }
                },
            )
        }

    // Sends the favourite club choice as an UpdateFavTeamPayload; a null favTeamId is sent
    // unchanged.
    override suspend fun updateFavTeam(
        optType: Int,
        favTeamId: String?,
    ): Resource<Any?> {
        val updateFavTeam = endpointManager.getUpdateFavTeamUrl()
        val result =
            safeApiCall(
                dispatcher = ioDispatcher,
                apiCall = {
                    gamePlayService.updateFavTeam(
                        pointSummaryUrl = updateFavTeam,
                        updateFavTeamRequest = UpdateFavTeamPayload(opttype = optType, teamId = favTeamId),
                    )
                },
            )
        return getResource(result) {
            // The message is resolved from the ret value with the favClub config map, or an empty
            // map when config is missing, plus the current translations. Both success and error
            // use it, so a success also carries a looked-up message.
            val errorMsg =
                resolveApiRetValMessage(
                    it.getResponseRetVal(),
                    store.config?.favClub ?: mapOf(),
                    store.translation,
                )
            // Success is decided on meta.retVal being 1, so a response with null meta is reported
            // as an error.
            if (it.meta?.retVal == 1) {
                Resource.Success(data = null, message = errorMsg)
            } else {
                Resource.Error(Throwable(errorMsg))
            }
        }
    }

    override suspend fun updateTeamName(
        teamId: String,
        optType: Int,
        updatedTeamName: String?,
    ): Resource<Any?> {
        // Config is read before the network call, so the failure message uses the config that was
        // loaded when the request started.
        val config = store.config
        val updateTeamNameApi = endpointManager.getUpdateTeamNameUrl()
        val result =
            safeApiCall(
                dispatcher = ioDispatcher,
                apiCall = {
                    gamePlayService.updateTeamName(
                        pointSummaryUrl = updateTeamNameApi,
                        updateTeamNameRequest = UpdateTeamNamePayload(opttype = optType, updatedTeamName = updatedTeamName),
                    )
                },
            )
        return getResource(result) {
            if (it.getResponseRetVal() == 1) {
                // Success data is the translated string for the key teamNameUpdateSuccess, not
                // anything from the response.
                Resource.Success(data = store.getTranslation("teamNameUpdateSuccess"))
            } else {
                // Failure text comes from the nameYourTeam config map keyed by the ret value,
                // falling back to an empty map when config is null.
                val message = resolveApiRetValMessage(it.getResponseRetVal(), config?.nameYourTeam ?: mapOf(), store.translation)
                Resource.Error(Throwable(message))
            }
        }
    }

    // Validates a proposed team name. On success the data is the ret value, which is always 1 in
    // that branch, so callers can treat any non-null data as valid.
    override fun validateTeamName(teamNameValidate: TeamNameValidate): Flow<Resource<Int?>> =
        flow {
            emit(Resource.Loading())
            // Config is read once before the call and reused for the failure message, so changes
            // to config during the request are not seen.
            val config = store.config
            Logger.i("validateTeamName: " + config?.nameYourTeam.toString())
            val result =
                safeApiCall(
                    dispatcher = ioDispatcher,
                    apiCall = {
                        gamePlayService.validateTeamName(
                            endpointManager.getValidateTeamNameUrl(),
                            teamNameValidateEntityMapper.toEntity(teamNameValidate),
                        )
                    },
                )
            emit(
                getResource(result) {
                    // The ret value is read once and shared by the success check and the message
                    // lookup.
                    val retVal = it.getResponseRetVal()
                    if (retVal == 1) {
                        Resource.Success(data = retVal)
                    } else {
                        val message =
                            resolveApiRetValMessage(retVal, config?.nameYourTeam ?: mapOf(), store.translation)
                        Resource.Error(Throwable(message))
                    }
                },
            )
        }

    override fun wildcard() {
        TODO("Not yet implemented")
    }

    override fun booster() {
        TODO("Not yet implemented")
    }
}
