package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pri.PrivateLeagueE

// Function to fetch private league data
internal suspend fun LeagueDataSourceImpl.fetchPrivateLeague(url: String): BaseResponse<PrivateLeagueE> =
    leagueService.getPrivateLeague(url)
