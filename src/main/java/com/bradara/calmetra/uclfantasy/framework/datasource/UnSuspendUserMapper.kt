/*
 * Maps the server's reply to lifting a user's suspension into a Resource, resolving a reason
 * message from retVal, the unSuspension config section and the store's translations.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse

internal class UnSuspendUserMapper(
    private val config: Config?,
    private val dataSource: LeagueDataSourceImpl
) {
    operator fun invoke(
        response: BaseResponse<Any>
    ): Resource<Int?> {
        val codeAndMessage = response.meta.retVal
        val reasonMessage = resolveApiRetValMessage(
            codeAndMessage,
            config?.unSuspension.orEmpty(),
            dataSource.store.translation
        )
        // Although the type is Resource<Int?>, success always carries null data and callers get
        // only the resolved message; any retVal other than 1 is an Error.
        return if (response.meta.retVal == 1) {
            Resource.Success(null, reasonMessage)
        } else {
            Resource.Error(Throwable(reasonMessage))
        }
    }
}
