/*
 * Converts a PlayerEntity to the domain Player by delegating to the entity mapper held by the data
 * source implementation.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.cache.impl

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.PlayerEntity

internal class PlayerDomainMapper(private val impl: PlayersDataSourceImpl) {

    operator fun invoke(entity: PlayerEntity): Player {
        return impl.playerEntityMapper.toDomain(entity)
    }
}
