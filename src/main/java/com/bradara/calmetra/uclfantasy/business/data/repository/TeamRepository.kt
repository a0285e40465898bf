/*
 * Repository that delegates team lookups to TeamDataSource; unlike the other repositories, it is
 * not annotated @Singleton.
 */
package com.bradara.calmetra.uclfantasy.business.data.repository

import com.bradara.calmetra.uclfantasy.business.data.source.TeamDataSource
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class TeamRepository @Inject constructor(
    private val teamDataSource: TeamDataSource,
) {
    /**
     * A one-shot suspend lookup whose list may be null inside Resource.
     */
    suspend fun getEveryTeams(): Resource<List<Team>?> = teamDataSource.getEveryTeams()

    /**
     * shouldFetch is forwarded unchanged, and the data source alone decides what it means.
     */
    fun getTeams(shouldFetch: Boolean): Flow<Resource<List<Team>>> = teamDataSource.getTeams(shouldFetch)
}
