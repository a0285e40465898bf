/*
 * Cache-side source for Team: domain lists go through TeamEntityMapper into TeamDao and come back
 * the same way, with no state held here.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.datasource

import com.bradara.calmetra.uclfantasy.business.data.cache.TeamCacheDataSource
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.dao.TeamDao
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.TeamEntityMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Not scoped, so each injection can get a new instance; it holds only the injected DAO and mapper.
 */
class TeamCacheDataSourceImpl @Inject constructor(
    private val teamDao: TeamDao,
    private val teamEntityMapper: TeamEntityMapper
) : TeamCacheDataSource {
    override fun getTeams(): Flow<List<Team>> =
        teamDao.getTeams().map { entities -> entities.map { teamEntityMapper.toDomain(it) } }

    /**
     * The whole list is converted before the DAO call, so a failing conversion writes nothing.
     */
    override suspend fun insertAll(teams: List<Team>) {
        teamDao.insertAll(teams.map { teamEntityMapper.toEntity(it) })
    }

    override suspend fun deleteAll() {
        teamDao.deleteAll()
    }
}
