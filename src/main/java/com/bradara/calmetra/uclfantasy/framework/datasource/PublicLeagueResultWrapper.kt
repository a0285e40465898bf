package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues.pub.PublicLeagueE

// Function to fetch public leagues
internal suspend fun LeagueDataSourceImpl.fetchPublicLeague(url: String): BaseResponse<List<PublicLeagueE>> =
    leagueService.getPublicLeague(url)
