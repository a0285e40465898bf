/*
 * Maps a gamer card response to a Resource of the domain GamerCard.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.GamerCard
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.datasource.model.BaseResponse
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.gamercard.GamerCardEntity

internal class GameCardResource(
    private val impl: GameplayDataSourceImpl
) : Resourceable<GamerCardEntity, Resource<GamerCard>> {

    override operator fun invoke(response: BaseResponse<GamerCardEntity>): Resource<GamerCard> {
        // retVal is not checked, so every response becomes success, with null data when the
        // payload is absent.
        return Resource.Success(response.data?.value?.let { impl.gamerCardEntityMapper.toDomain(it) })
    }
}
