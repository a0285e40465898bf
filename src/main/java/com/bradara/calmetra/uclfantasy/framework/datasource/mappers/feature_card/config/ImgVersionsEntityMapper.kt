package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.ImgVersions
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config.ImgVersionsEntity

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Copies the three image-version fields unchanged in both directions.
 */
@Singleton
class ImgVersionsEntityMapper @Inject constructor() : EntityMapper<ImgVersionsEntity, ImgVersions> {
    /**
     * Values pass through as they are, nulls included, because no defaults or conversions are
     * applied here.
     */
    override fun toDomain(entity: ImgVersionsEntity): ImgVersions {
        return ImgVersions(
            flags = entity.flags,
            jersies = entity.jersies,
            players = entity.players
        )
    }

    override fun toEntity(domain: ImgVersions): ImgVersionsEntity {
        return ImgVersionsEntity(
            flags = domain.flags,
            jersies = domain.jersies,
            players = domain.players
        )
    }
}
