/*
 * Holds a transfer URL and a user team, then sends the team to that URL through the data source's
 * gameplay service when invoked.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.UserTeamEntity

class TransferResultWrapper(
    private val dataSource: GameplayDataSourceImpl,
    private val url: String,
    private val userTeamEntity: UserTeamEntity
) {
    /**
     * Must run in a coroutine; the service response is returned unchanged.
     */
    suspend fun invoke(): BaseResponse<String> =
        dataSource.gamePlayService.transfer(
            url = url,
            body = userTeamEntity
        )
}
