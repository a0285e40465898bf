/*
 * Posts a user team to the given URL through the gameplay service's createTeam call and returns
 * the raw response, including any TeamCreateAckEntity payload, without checking retVal.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.TeamCreateAckEntity
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.UserTeamEntity

internal class CreateTeamResultWrapper constructor(private val impl: GameplayDataSourceImpl) {
    suspend operator fun invoke(url: String, userTeamEntity: UserTeamEntity): BaseResponse<TeamCreateAckEntity> {
        return impl.gamePlayService.createTeam(url, userTeamEntity)
    }
}
