/*
 * Turns a team-name validation response into a Resource: success carries the returned number, and
 * failure carries a translated config message for the return code.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.config.Config
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse

class ValidateTeamNameResource(
    private val config: Config?,
    private val dataSource: GameplayDataSourceImpl
) {
    fun invoke(response: BaseResponse<Int>): Resource<Int> {
        // Only a retVal of exactly 1 counts as success.
        return if (response.meta.retVal == 1) {
            // A missing payload is reported as -1
            Resource.Success(response.data?.value ?: -1)
        } else {
            // Config keys are return codes as text, so retVal 3 looks up "3"; a missing config or
            // key yields an empty error message.
            val themRetVal= config?.nameYourTeam?.get(response.meta.retVal.toString())
            Resource.Error(Throwable(themRetVal?.let {
                dataSource.store.getTranslation(
                    it
                )
            } ?: ""))
        }
    }
}
