/*
 * Wraps a team response as a successful Resource and maps its payload to a domain UserTeam;
 * missing data or value gives Success with null rather than an error.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.TeamEntity

private fun GameplayDataSourceImpl.toUserTeamResource(response: BaseResponse<TeamEntity>): Resource<UserTeam> =
    Resource.Success(response.data?.value?.let { teamEntityMapper.toDomain(it) })
