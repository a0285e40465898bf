/*
 * Turns the server's reply to a league rename into a Resource, where retVal both picks the message
 * and decides between success and error.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse

internal class LeagueNameUpdateMapper(
    private val config: Config?,
    private val dataSource: LeagueDataSourceImpl
) {
    operator fun invoke(
        response: BaseResponse<Int>
    ): Resource<Int?> {
        val codeAndMessage = response.meta.retVal
        // The message comes from retVal, the updateLeagueName config section and the store's
        // translations; a null config falls back to an empty section through orEmpty.
        val reasonMessage = resolveApiRetValMessage(
            codeAndMessage,
            config?.updateLeagueName.orEmpty(),
            dataSource.store.translation
        )
        // Only retVal 1 counts as success, and then response.data?.value is passed on and may be
        // null.
        return if (response.meta.retVal == 1) {
            Resource.Success(response.data?.value, reasonMessage)
        } else {
            Resource.Error(Throwable(reasonMessage))
        }
    }
}
