/*
 * Validates a team name by mapping it to an entity and posting it to the endpoint manager's
 * validation URL through the gameplay service.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TeamNameValidate
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse

class ValidateTeamNameResultWrapper(
    private val dataSource: GameplayDataSourceImpl,
    private val validate: TeamNameValidate
) {
    /**
     * run exposes the data source's members, and the URL is fetched again on every call.
     */
    suspend fun invoke(): BaseResponse<Int> = dataSource.run {
        gamePlayService.validateTeamName(
            url = dataSource.endpointManager.getValidateTeamNameUrl(),
            body = teamNameValidateEntityMapper.toEntity(validate)
        )
    }
}
