package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.PlayerStatusImage
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config.PlayerStatusImageEntity

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Plain field-by-field mapper for a player status image.
 */
@Singleton
class PlayerStatusImageEntityMapper @Inject constructor() :
    EntityMapper<PlayerStatusImageEntity, PlayerStatusImage> {
    /**
     * jerseyPath, status and transKey are copied under the same names.
     */
    override fun toDomain(entity: PlayerStatusImageEntity): PlayerStatusImage {
        return PlayerStatusImage(
            jerseyPath = entity.jerseyPath,
            status = entity.status,
            transKey = entity.transKey
        )
    }

    override fun toEntity(domain: PlayerStatusImage): PlayerStatusImageEntity {
        return PlayerStatusImageEntity(
            jerseyPath = domain.jerseyPath,
            status = domain.status,
            transKey = domain.transKey
        )
    }
}
