package com.bradara.calmetra.uclfantasy.business.data.source

import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The clubs of the game: every club at once, or the cached clubs refreshed from the server when
 * shouldFetch asks for it.
 */
interface TeamDataSource {
    suspend fun getEveryTeams(): Resource<List<Team>?>
    fun getTeams(shouldFetch: Boolean): Flow<Resource<List<Team>>>
}
