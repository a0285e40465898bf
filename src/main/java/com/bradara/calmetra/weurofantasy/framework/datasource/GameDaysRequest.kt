/*
 * Fetches the user's game days by asking the data source's endpoint manager for the URL and
 * passing it to the data source's game play service.
 */
package com.bradara.calmetra.weurofantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.GameDayEntity

class GameDaysRequest (private val gameplayDataSource: GameplayDataSourceImpl) {
    /**
     * The BaseResponse is returned as is, and since nothing is caught here, any exception from the
     * service reaches the caller.
     */
    suspend operator fun invoke(): BaseResponse<GameDayEntity> = gameplayDataSource.gamePlayService.getGameDays(gameplayDataSource.endpointManager.getUserGameDaysUrl())
}
