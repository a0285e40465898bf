/*
 * Maps a create-team response to a Resource of the domain TeamCreateAck, resolving the message for
 * retVal against the saveTeam config map.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TeamCreateAck
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.TeamCreateAckEntity

internal class CreateTeamResource(
    private val impl: GameplayDataSourceImpl,
) : Resourceable<TeamCreateAckEntity, Resource<TeamCreateAck>> {

    override operator fun invoke(response: BaseResponse<TeamCreateAckEntity>): Resource<TeamCreateAck> {
        val apiRetVal = resolveApiRetValMessage(
            response.meta.retVal,
            impl.store.config?.saveTeam ?: emptyMap(),
            impl.store.translation
        )
        return when (response.meta.retVal) {
            // On retVal 1 the entity goes through the mapper only if present; a missing value
            // still gives success, with null data.
            1 -> Resource.Success(
                data = response.data?.value?.let { impl.teamCreateAckEntityMapper.toDomain(it) },
                message = apiRetVal
            )

            else -> Resource.Error(
                Throwable(
                    if (
                        apiRetVal.isEmpty()
                    ) "Something went wrong" else apiRetVal
                )
            )
        }
    }
}
