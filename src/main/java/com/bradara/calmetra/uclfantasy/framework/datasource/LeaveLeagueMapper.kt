/*
 * Maps the server's reply to leaving a league into a Resource, resolving a reason message from
 * retVal, the leaveLeague config section and the store's translations.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse

internal class LeaveLeagueMapper(
    private val config: Config?,
    private val dataSource: LeagueDataSourceImpl
) {
    operator fun invoke(
        response: BaseResponse<Any>
    ): Resource<Any?> {
        val codeAndMessage = response.meta.retVal
        val reasonMessage = resolveApiRetValMessage(
            codeAndMessage,
            config?.leaveLeague.orEmpty(),
            dataSource.store.translation
        )
        // On retVal 1 any response payload is dropped and Success carries null; every other code
        // becomes an Error whose message is the resolved text.
        return if (response.meta.retVal == 1) {
            Resource.Success(null, reasonMessage)
        } else {
            Resource.Error(Throwable(reasonMessage))
        }
    }
}
