/*
 * Fetches the gamer card from the given URL through the gameplay service and returns the raw
 * response; no team body is sent.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.gamercard.GamerCardEntity

internal class GameCardResultWrapper constructor(
    private val impl: GameplayDataSourceImpl
) {
    suspend operator fun invoke(url: String): BaseResponse<GamerCardEntity> {
        return impl.gamePlayService.getGamerCard(url)
    }
}
