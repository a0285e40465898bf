/*
 * Fetches the team at the given URL from the game-play service and returns the response as is.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.TeamEntity

private suspend fun GameplayDataSourceImpl.fetchTeam(url: String): BaseResponse<TeamEntity> = gamePlayService.getTeam(url)
