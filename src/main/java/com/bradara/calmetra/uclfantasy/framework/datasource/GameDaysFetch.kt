/*
 * Wraps one gameplay-service call for game days, made through the data source instance passed in.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.GameDayEntity

class GameDaysFetch(
    private val impl: GameplayDataSourceImpl
) {

    suspend operator fun invoke(): BaseResponse<GameDayEntity> {
        // The game days URL is looked up from the endpoint manager on every call rather than
        // stored here.
        return impl.gamePlayService.getGameDays(impl.endpointManager.getUserGameDaysUrl())
    }

}
