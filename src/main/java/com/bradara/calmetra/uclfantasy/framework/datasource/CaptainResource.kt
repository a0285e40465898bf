/*
 * Maps a captain save response to a Resource whose error state tells callers which kind of failure
 * happened.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameplayErrorState
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse

internal class CaptainResource(
    private val impl: GameplayDataSourceImpl
) : Resourceable<String, Resource<GameplayErrorState>> {

    override fun invoke(response: BaseResponse<String>): Resource<GameplayErrorState> {
        // The message is resolved from retVal, the saveCaptain config map (an empty map when
        // config is null) and the store's translations.
        val apiRetVal = resolveApiRetValMessage(
            response.meta.retVal,
            impl.store.config?.saveCaptain ?: emptyMap(),
            impl.store.translation
        )
        // Success carries no data, only the resolved message; every code other than 1 and 16 falls
        // back to the Generic error state.
        return when (response.meta.retVal) {
            1 -> Resource.Success(null, apiRetVal)
            // 16: too many players from the same team
            16 -> Resource.Error(Throwable(apiRetVal), GameplayErrorState.MoreThan4PlayerSameTeam)
            else -> Resource.Error(Throwable(apiRetVal), GameplayErrorState.Generic)
        }
    }
}
