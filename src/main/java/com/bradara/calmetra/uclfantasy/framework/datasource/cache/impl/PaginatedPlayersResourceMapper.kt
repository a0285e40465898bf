/*
 * Lifts a fetched players response into a Resource without inspecting it.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerResponse

internal class PaginatedPlayersResourceMapper {
    /**
     * No branch produces another Resource variant, so the result is Success whatever the response
     * holds.
     */
    suspend operator fun invoke(
        response: BaseResponse<PlayerResponse>
    ): Resource<BaseResponse<PlayerResponse>> =
        Resource.Success(response)
}
