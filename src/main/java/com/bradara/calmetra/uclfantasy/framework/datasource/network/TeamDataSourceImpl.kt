/*
 * Supplies teams to the business layer from a remote service and a local DAO. getEveryTeams makes
 * one network call on the IO dispatcher and wraps the response in a Resource. getTeams builds a
 * cache-first flow: it reads the DAO flow once to decide whether to skip the network, otherwise
 * emits Loading, stores a non-empty remote list through the DAO, and then keeps emitting the DAO
 * flow, so later results always come from the cache.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network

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
import com.bradara.calmetra.uclfantasy.framework.datasource.network.service.TeamService
import com.bradara.calmetra.uclfantasy.framework.di.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class TeamDataSourceImpl @Inject constructor(
    private val teamService: TeamService,
    private val teamDao: TeamDao,
    private val teamEntityMapper: TeamEntityMapper,
    private val store: Store,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
	private val endpointManager: EndpointManager
) : TeamDataSource {

    override suspend fun getEveryTeams(): Resource<List<Team>?> {
        val url = endpointManager.getEveryTeamUrl()
        return getResource(safeApiCall(ioDispatcher) {
			teamService.getEveryTeams(url)
        }) { result ->
            if (result.getResponseRetVal() == 1) {
                // A null data or value yields Success(null) rather than an error.
                Resource.Success(result.data?.value?.map { teamEntityMapper.toDomain(it) })
            } else {
                // Any return value other than 1 becomes an error carrying the store's translation
                // for DB_ERROR in place of the server's message.
                Resource.Error(Throwable(store.getTranslation("DB_ERROR")))
            }
        }
    }

    override fun getTeams(shouldFetch: Boolean): Flow<Resource<List<Team>>> {
        val url = endpointManager.getTeamsUrl()
        return flow {
            val localTeams = teamDao.getTeams().map { list -> list.map { teamEntityMapper.toDomain(it) } }
            // localTeams is collected again below, so this snapshot only picks the branch and
            // seeds Loading.
            val cached = localTeams.first()
            // Serve the cache directly when no refresh is requested and it has data
            if (!shouldFetch && cached.isNotEmpty()) {
                emitAll(localTeams.map { Resource.Success(it) })
                return@flow
            }
            // Loading carries the cached list so collectors can show it while the request runs.
            emit(Resource.Loading(cached))
            val outcome: Flow<Resource<List<Team>>> = try {
                when (val wrapper = safeApiCall(ioDispatcher) { teamService.getTeams(url) }) {
                    is ResultWrapper.Success -> {
                        val remote = wrapper.data.data?.value

                        // An empty or missing remote list leaves the cache as it is rather than
                        // clearing it.
                        if(remote != null && remote.isNotEmpty()) {
                            teamDao.replaceTeams(remote)
                        }
                       // Success comes from the DAO flow, not the remote list, so it reflects what
                       // was stored.
                       localTeams.map {Resource.Success(it)}
                    }
                    is ResultWrapper.GenericError -> localTeams.map { Resource.Error(Throwable(wrapper.message), it) }
                    is ResultWrapper.NetworkError -> localTeams.map { Resource.Error(Throwable(wrapper.message), it) }
                }
            } catch (throwable: Throwable) {
                // Exceptions raised inside the try, such as from replaceTeams, become an Error
                // paired with the cached list.
                localTeams.map { Resource.Error(throwable, it) }
            }

            // Each later cache change is re-emitted under the same Success or Error wrapper until
            // the DAO flow completes.
            emitAll(outcome)
        }
    }
}
