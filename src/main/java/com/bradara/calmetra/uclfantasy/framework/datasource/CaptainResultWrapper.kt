/*
 * Posts a user team to the given URL through the gameplay service's makeCaptain call and returns
 * the raw response, whose retVal still needs mapping.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.UserTeamEntity

internal class CaptainResultWrapper constructor(
    private val impl: GameplayDataSourceImpl
) {
    suspend operator fun invoke(url: String, userTeamEntity: UserTeamEntity): BaseResponse<String> {
        return impl.gamePlayService.makeCaptain(url, userTeamEntity)
    }
}
