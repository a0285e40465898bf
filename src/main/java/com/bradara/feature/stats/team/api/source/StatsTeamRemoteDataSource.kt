/*
 * A singleton that gives repositories the injected IStatsTeamApi through its public api property.
 */
package com.bradara.feature.stats.team.api.source

import com.bradara.feature.stats.team.api.IStatsTeamApi
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StatsTeamRemoteDataSource @Inject constructor(val api: IStatsTeamApi)
