/*
 * Sends the user's team to the game-play service's substitution call at the given URL and returns
 * its response unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.UserTeamEntity

private suspend fun GameplayDataSourceImpl.fetchSubstitution(
    url: String,
    userTeamEntity: UserTeamEntity
): BaseResponse<String> = gamePlayService.substitution(url, userTeamEntity)
