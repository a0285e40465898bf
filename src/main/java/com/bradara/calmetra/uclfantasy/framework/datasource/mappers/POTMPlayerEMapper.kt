package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.potm.POTMPlayer
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.potm.POTMPlayerE
import javax.inject.Inject

/**
 * Converts the player-of-the-match feed's players; the player's picture is the config's popup
 * image of his id (none without an id or a config).
 */
class POTMPlayerEMapper @Inject constructor(
    private val store: Store
) : EntityMapper<POTMPlayerE, POTMPlayer> {

    /**
     * The id is turned into text for getPlayerImageUrl; a null id or a missing config gives a null
     * URL rather than an error.
     */
    override fun toDomain(entity: POTMPlayerE): POTMPlayer = POTMPlayer(
        id = entity.id,
        pDName = entity.pDName,
        skillDesc = entity.skillDesc,
        playerImageUrl = entity.id?.let { store.config?.getPlayerImageUrl(it.toString()) },
        tId = entity.tId,
        mId = entity.mId,
        htId = entity.htId,
        htCCode = entity.htCCode,
        htScore = entity.htScore,
        atCCode = entity.atCCode,
        atScore = entity.atScore
    )

    /**
     * playerImageUrl has no entity field, so it is dropped here and built again from the id on the
     * way back.
     */
    override fun toEntity(domain: POTMPlayer): POTMPlayerE = POTMPlayerE(
        id = domain.id,
        pDName = domain.pDName,
        skillDesc = domain.skillDesc,
        tId = domain.tId,
        mId = domain.mId,
        htId = domain.htId,
        htCCode = domain.htCCode,
        htScore = domain.htScore,
        atCCode = domain.atCCode,
        atScore = domain.atScore
    )
}
