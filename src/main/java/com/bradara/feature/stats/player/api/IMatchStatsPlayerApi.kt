package com.bradara.feature.stats.player.api

/**
 * The match player statistics service that
 * [com.bradara.feature.stats.player.api.source.StatsPlayerRemoteDataSource] is handed beside
 * [IStatsPlayerApi]. The data source calls none of its requests yet, so it declares none.
 */
interface IMatchStatsPlayerApi
