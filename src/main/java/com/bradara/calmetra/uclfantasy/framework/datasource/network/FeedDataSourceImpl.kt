/*
 * Loads the app's feed data (compositions, fixtures, domestic form, live points and scores, match
 * details, player-of-the-match lists, season stats and the season recap) from the network and maps
 * it into domain objects. Each network read builds a URL with endpointManager, runs the
 * feedService call through safeApiCall on ioDispatcher, and converts the body with that kind's
 * mapper. Compositions and fixtures go through networkBoundResource, which reads the stored copy
 * (dataStoreManager or fixtureDataSource) and overwrites it after a fetch. The other network reads
 * go straight to feedService, and getSeasonRecap also writes its result to store.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.EndpointManager
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.data.source.FeedDataSource
import com.bradara.calmetra.uclfantasy.business.data.source.FixtureDataSource
import com.bradara.calmetra.uclfantasy.business.domain.PlayerStatus
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.domain.domestic_form.DomesticForm
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.domain.live.player_points.LivePlayerPoints
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats
import com.bradara.calmetra.uclfantasy.business.domain.stats.UserSeasonRecapInfo
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import com.bradara.calmetra.uclfantasy.business.utils.getResource
import com.bradara.calmetra.uclfantasy.business.utils.networkBoundResource
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.CompositionEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.FixtureEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.MatchDetailsEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.POTMPlayerEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.domestic_form.DomesticFormEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.live_score.LiveScoreEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live.player_points.LivePlayerPointsEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.season_recap.SeasonRecapMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.season_stats.SeasonStatsEMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.FeedService
import com.bradara.calmetra.uclfantasy.framework.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The class holds no mutable state of its own; everything it keeps lives in dataStoreManager,
 * fixtureDataSource and store, so the one shared instance can serve any caller.
 */
@Singleton
class FeedDataSourceImpl @Inject constructor(
    internal val feedService: FeedService,
    private val dataStoreManager: PreferenceManager,
    private val fixtureDataSource: FixtureDataSource,
    private val fixtureEntityMapper: FixtureEntityMapper,
    private val compositionEntityMapper: CompositionEntityMapper,
    private val liveScoreEntityMapper: LiveScoreEntityMapper,
    internal val livePlayerPointsEntityMapper: LivePlayerPointsEntityMapper,
    private val matchDetailsEntityMapper: MatchDetailsEntityMapper,
    private val domesticFormEMapper: DomesticFormEMapper,
    private val store: Store,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    private val seasonStatsEMapper: SeasonStatsEMapper,
    private val potmPlayerEMapper: POTMPlayerEMapper,
    internal val endpointManager: EndpointManager,
    private val seasonRecapMapper: SeasonRecapMapper
) :
    FeedDataSource {
    /**
     * The stored compositions, fetched again when refresh is asked for or the store is empty; a
     * fetched answer replaces the stored ones (one without a value leaves them as they are).
     */
    override fun getCompositions(
        refresh: Boolean, config: Config
    ): Flow<Resource<Map<String, Composition>>> =
        networkBoundResource(
            query = { dataStoreManager.composition.map { it.orEmpty() } },
            fetch = { CompositionsRequest(this)() },
            saveFetchResult = { response ->
                response.data?.value?.let { compositions ->
                    dataStoreManager.removeCompositions()
                    // Old entries are removed first so keys missing from the new answer don't
                    // survive. If composition itself is null, the store becomes an empty map, and
                    // shouldFetch then sees it as empty and fetches again even without refresh.
                    dataStoreManager.setCompositions(
                        compositions.composition?.mapValues { compositionEntityMapper.toDomain(it.value) }.orEmpty()
                    )
                }
            },
            shouldFetch = { refresh || it.isEmpty() },
            ioDispatcher = ioDispatcher
        )

    /**
     * Only seasonId reaches the URL; competitionId and language don't change the request.
     */
    override suspend fun getDomesticFormDetails(
        competitionId: String,
        seasonId: String,
        language: String
    ): Resource<List<DomesticForm>> {
        return try {
            val endPoint = endpointManager.getDomesticFormDetailUrl("$seasonId")
            val response =
                safeApiCall(ioDispatcher) {
                    feedService.getDomesticFormDetails(endPoint)
                }
            // The lambda builds the success value; a response whose data or value is null yields
            // an empty list rather than an error.
            getResource(response) {
                Resource.Success(it.data?.value?.map { item -> domesticFormEMapper.toDomain(item) }.orEmpty())
            }
        } catch (e: Exception) {
            // This catches Exception thrown while building the URL or mapping items, and returns
            // an Error with no fallback list, unlike getPlayerOfTheMatchByMd and getSeasonStats.
            Resource.Error(e)
        }
    }

    /**
     * The stored fixtures, fetched again from url when refresh is asked for or the store is
     * empty; a fetched list, even an empty one, replaces all stored fixtures.
     */
    override fun getFixtures(
        refresh: Boolean, url: String
    ): Flow<Resource<List<Fixture>>> =
        networkBoundResource(
            query = { fixtureDataSource.getAllFixtures().map { it.orEmpty() } },
            fetch = { FeedDataSourceImplGetFixturesApiCall(this, url)() },
            saveFetchResult = { response ->
                response.data?.value?.let { list ->
                    fixtureDataSource.deleteAllFixtures()
                    // Deleting before inserting means the store mirrors the latest list exactly:
                    // with 30 fixtures stored and 28 fetched, 28 remain.
                    fixtureDataSource.insertFixtures(list.map { fixtureEntityMapper.toDomain(it) })
                }
            },
            shouldFetch = { refresh || it.isEmpty() },
            ioDispatcher = ioDispatcher
        )

    /**
     * Loading is emitted before the request so collectors can show progress; one result follows
     * and the flow completes. The flow is cold, so each collection repeats the request.
     */
    override fun getLivePlayerPoints(): Flow<Resource<LivePlayerPoints?>> = flow {
        emit(Resource.Loading())
        val url = endpointManager.getLivePlayerPointUrl()
        val response = safeApiCall(ioDispatcher) {
            feedService.getLivePlayerPoints(url)
        }
        // A body with no value becomes Success(null), not an error, which is why the flow's type
        // is nullable.
        emit(getResource(response) { response ->
            Resource.Success(response.data?.value?.let { livePlayerPointsEntityMapper.toDomain(it) })
        })
    }

    /**
     * Same Loading-then-result shape as getLivePlayerPoints, with matchId placed into the URL by
     * endpointManager.
     */
    override fun getLiveScores(matchId: String): Flow<Resource<LiveScore?>> = flow {
        emit(Resource.Loading())
        val url = endpointManager.getLiveScoringUrl(matchId)
        val response = safeApiCall(ioDispatcher) {
            feedService.getLiveScores(url)
        }
        emit(getResource(response) { response ->
            Resource.Success(response.data?.value?.let { liveScoreEntityMapper.toDomain(it) })
        })
    }

    /**
     * Only matchId reaches the URL; language is not sent.
     */
    override fun getMatchDetails(
        matchId: String, language: String
    ): Flow<Resource<MatchDetail?>> = flow {
        emit(Resource.Loading())
        val url = endpointManager.getMatchDetailsUrl(matchId)
        val response = safeApiCall(ioDispatcher) {
            feedService.getMatchDetails(url)
        }
        emit(getResource(response) {
            Resource.Success(it.data?.value?.let { item ->
                matchDetailsEntityMapper.toDomain(item)
            })
        })
    }

    override suspend fun getPlayerOfTheMatchByMd(
        seasonId: String, matchDay: Int, language: String
    ): Resource<List<POTMPlayer>> {
        return try {
            // matchDay is passed as its decimal text, so matchday 3 becomes "3"; seasonId and
            // language are not used.
            val endPoint =
                endpointManager.getPlayerOfTheMatchListUrl(matchDay.toString())
            val response =
                safeApiCall(ioDispatcher) {
                    feedService.getPlayerOfTheMatchByMd(endPoint)
                }
            getResource(response) {
                // The inner it is each item, shadowing the response; a missing data or value gives
                // an empty list.
                Resource.Success(it.data?.value?.map { potmPlayerEMapper.toDomain(it) }
                    ?: emptyList())
            }
        } catch (e: Throwable) {

            // This catches Throwable, broader than getDomesticFormDetails, and the Error carries
            // an empty list so callers still have a usable value.
            Resource.Error(e, listOf())
        }
    }

    /**
     * No network is involved. The flow emits this fixed two-item list once and completes; key "I"
     * marks injured and "S" suspended, each with its icon and translation key.
     */
    override fun getPlayerStatuses(): Flow<List<PlayerStatus>> = flowOf(
        listOf(
            PlayerStatus(
                fallbackStatusName = "Injured players",
                key = "I",
                icon = R.drawable.uclfantasy_ic_injury_icon,
                statusTransKet = "injuredPlayers"
            ),
            PlayerStatus(
                fallbackStatusName = "Suspended players",
                key = "S",
                icon = R.drawable.uclfantasy_ic_suspended_icon,
                statusTransKet = "suspended"
            )
        )
    )


    override suspend fun getSeasonRecap(seasonId: String): Resource<UserSeasonRecapInfo> {
        return try {
            val url = endpointManager.getSeasonRecap(seasonId)
            val response = safeApiCall(ioDispatcher) {
                feedService.getSeasonRecap(url)
            }
            // The ResultWrapper is inspected directly instead of going through getResource, so the
            // recap can be stored as a side effect.
            when (response) {
                is ResultWrapper.Success -> {
                    val item = response.data
                    // The response can carry the recap under four shapes, tried in this order; the
                    // first non-null wins. For example, if data is null and dataNew has only
                    // valueNew, dataNew.valueNew is used.
                    val recap = item.data?.value
                        ?: item.data?.valueNew
                        ?: item.dataNew?.value
                        ?: item.dataNew?.valueNew
                    val domainModel = recap?.lsUserSeasonRecap?.let { seasonRecapMapper.toDomain(it) }

                    // Even when no recap is found, an empty UserSeasonRecapInfo is stored,
                    // replacing any earlier recap. Failures in the else branch or catch leave
                    // store untouched.
                    store.setSeasonUserRecap(domainModel ?: UserSeasonRecapInfo())

                    Resource.Success(domainModel ?: UserSeasonRecapInfo())
                }
                else -> {
                    // Any non-Success result collapses to this generic error, so the wrapped
                    // failure's details are not passed on.
                    Resource.Error(Throwable("API call failed"), UserSeasonRecapInfo())
                }
            }
        } catch (e: Throwable) {
            Resource.Error(e, UserSeasonRecapInfo())
        }
    }

    override suspend fun getSeasonStats(
        seasonId: String, language: String
    ): Resource<List<SeasonStats>> {
        return try {
            // getSeasonStatsUrl takes no arguments, so seasonId and language don't affect which
            // stats are requested.
            val endpointUrl = endpointManager.getSeasonStatsUrl()
            val response = safeApiCall(ioDispatcher) {
                feedService.getSeasonStats(endpointUrl)
            }
            getResource(response) {
                // Each event is mapped on its own; a missing data or value yields an empty list.
                Resource.Success(it.data?.value?.map { event ->
                    seasonStatsEMapper.toDomain(event)
                }
                    ?: emptyList())
            }
        } catch (e: Throwable) {
            Resource.Error(e, listOf())
        }
    }

    /**
     * Unlike the no-argument overload, this emits no Loading and requests the caller's URL as
     * given, so the first emission is the result itself.
     */
    override fun getLivePlayerPoints(url: String): Flow<Resource<LivePlayerPoints?>> = flow {
        val response = safeApiCall(ioDispatcher) {
            feedService.getLivePlayerPoints(url)
        }
        emit(getResource(response) { response ->
            Resource.Success(response.data?.value?.let { livePlayerPointsEntityMapper.toDomain(it) })
        })
    }


}
