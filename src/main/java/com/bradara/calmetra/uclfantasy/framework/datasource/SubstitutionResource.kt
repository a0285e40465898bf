/*
 * Maps a substitution response to a Resource by its return value: 1 is success with the translated
 * save message, 16 fails as MoreThan4PlayerSameTeam, and anything else fails as Generic.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameplayErrorState
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse

private fun GameplayDataSourceImpl.toSubstitutionResource(response: BaseResponse<String>): Resource<GameplayErrorState> {
    val apiRetVal = response.meta.retVal
    // Lookup falls back to an empty map when no config is loaded, and the text is built even on
    // success.
    val msg = resolveApiRetValMessage(apiRetVal, store.getConfig()?.substitutions ?: emptyMap(), store.getTranslation())
    return when (response.meta.retVal) {
        1 -> Resource.Success(null, store.getTranslation("TEAM_SAVE_SUCUSESS"))
        16 -> Resource.Error(Throwable(msg), GameplayErrorState.MoreThan4PlayerSameTeam)
        else -> Resource.Error(Throwable(msg), GameplayErrorState.Generic)
    }
}
