/*
 * Holds both injected ranking API interfaces; the repository calls its endpoints through the api
 * field.
 */
package com.bradara.feature.playerranking.api.source

import com.bradara.feature.playerranking.api.IPlayerRankingApi
import com.bradara.feature.playerranking.api.IPlayerRankingLeagueApi
import javax.inject.Inject

class PlayerRankingRemoteDataSource @Inject constructor(
    val api: IPlayerRankingApi,
    val leagueApi: IPlayerRankingLeagueApi
)
