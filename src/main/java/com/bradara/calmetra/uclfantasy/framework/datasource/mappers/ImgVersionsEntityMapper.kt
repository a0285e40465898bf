package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.config.ImgVersions
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.ImgVersionsEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImgVersionsEntityMapper @Inject constructor(
) : EntityMapper<ImgVersionsEntity, ImgVersions> {

    /**
     * Missing versions default to 1, as Int for EOTBannerImg and flags and as 1.0 for jersies and
     * players.
     */
    override fun toDomain(entity: ImgVersionsEntity): ImgVersions = ImgVersions(
        eOTBannerImg = entity.eOTBannerImg ?:1,
        flags = entity.flags ?:1,
        jersies = entity.jersies ?:1.0,
        players = entity.players ?:1.0
    )

    /**
     * Values pass back unchanged, so an entity that had nulls returns with the defaults of 1.
     */
    override fun toEntity(domain: ImgVersions): ImgVersionsEntity = ImgVersionsEntity(
        eOTBannerImg = domain.eOTBannerImg,
        flags = domain.flags,
        jersies = domain.jersies,
        players = domain.players
    )
}
