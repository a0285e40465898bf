/*
 * Sends a user team's booster request to the given URL through the gameplay service and returns
 * the raw response, leaving retVal unread.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.UserTeamEntity

internal class BoosterResultWrapper constructor(private val impl: GameplayDataSourceImpl) {
    suspend operator fun invoke(url: String, userTeamEntity: UserTeamEntity): BaseResponse<String> {
        return impl.gamePlayService.booster(url, userTeamEntity)
    }
}
