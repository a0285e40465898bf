/*
 * Supplies team lists by combining a remote team service with a local DAO cache. getEveryTeams
 * makes a one-shot network call and maps the response to domain teams or to a translated error,
 * without touching the cache. getTeams returns a flow that first reads the cached teams and either
 * streams them as they are or emits Loading and refreshes from the network. After a refresh it
 * stores the fetched rows and then streams the cache again, wrapped in Success or Error.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource.network

import com.bradara.calmetra.uclfantasy.business.EndpointManager
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.source.TeamDataSource
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResultWrapper
import com.bradara.calmetra.uclfantasy.business.utils.getResource
import com.bradara.calmetra.uclfantasy.business.utils.safeApiCall
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TeamDao
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.TeamEntityMapper
import com.bradara.calmetra.weurofantasy.framework.datasource.network.service.TeamService
import com.bradara.calmetra.uclfantasy.framework.di.IoDispatcher
import com.bradara.calmetra.weurofantasy.framework.ui.splash.TeamCountryCodeList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class TeamDataSourceImpl @Inject constructor(
    private val teamService: TeamService,
    private val teamDao: TeamDao,
    private val teamEntityMapper: TeamEntityMapper,
    private val store: Store,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val endpointManager: EndpointManager
) : TeamDataSource {

    override suspend fun getEveryTeams(): Resource<List<Team>> {
        val url = endpointManager.getEveryTeamUrl()
        return getResource(
            safeApiCall(ioDispatcher) { teamService.getEveryTeams(url) }
        ) { response ->
            if (response.meta.retVal == 1) {
                // Null data or null value gives a Success holding a null list, not an empty one.
                Resource.Success(response.data?.value?.map { teamEntityMapper.toDomain(it) })
            } else {
                // Any retVal other than 1 is reported with the translated DB_ERROR message.
                Resource.Error(Throwable(store.getTranslation("DB_ERROR")))
            }
        }
    }

    override fun getTeams(shouldFetch: Boolean): Flow<Resource<List<Team>>> {
        val url = endpointManager.getTeamsUrl()
        return flow {
            val cachedFlow = teamDao.getTeams().map { entities ->
                entities.map { teamEntityMapper.toDomain(it) }
            }

            // Serve the cached teams without a network call unless a refresh is requested or the cache is empty
            val cached = cachedFlow.firstOrNull()
            if (!shouldFetch && !cached.isNullOrEmpty()) {
                // emitAll keeps collecting the DAO flow, so later cache changes are emitted again
                // until the collector stops.
                emitAll(cachedFlow.map { Resource.Success(it) })
                return@flow
            }

            // Loading carries the current cache, which is null if the DAO flow completed without
            // emitting, so stale rows can be shown during the refresh.
            emit(Resource.Loading(cached))

            val result = try {
                when (val apiResult = safeApiCall(ioDispatcher) { teamService.getTeams(url) }) {
                    is ResultWrapper.Success -> {
                        val entities = apiResult.data.data?.value
                        // An empty or missing payload leaves the stored rows as they are.
                        if (entities.isNullOrEmpty()) {
                            cachedFlow.map { Resource.Success(it) }
                        } else {
                            // Rows are written before the cached flow is collected below, so that
                            // flow reads the new data.
                            teamDao.replaceTeams(entities)
                            val teams = entities.map { teamEntityMapper.toDomain(it) }
                            // The country-code list is built from the freshly fetched teams, not
                            // from the cache.
                            TeamCountryCodeList.initialize(teams)
                            cachedFlow.map { Resource.Success(it) }
                        }
                    }
                    is ResultWrapper.GenericError -> cachedFlow.map { Resource.Error(Throwable(apiResult.message), it) }
                    is ResultWrapper.NetworkError -> cachedFlow.map { Resource.Error(Throwable(apiResult.message), it) }
                }
            } catch (throwable: Throwable) {
                // An exception from the call or from replacing rows still falls back to the cached
                // teams, wrapped as Error.
                cachedFlow.map { Resource.Error(throwable, it) }
            }

            // Every branch yields a flow over the cache, so the emissions after Loading come from
            // the DAO.
            emitAll(result)
        }
    }
}
