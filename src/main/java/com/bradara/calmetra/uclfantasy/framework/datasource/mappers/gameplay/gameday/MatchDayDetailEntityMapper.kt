/*
 * Copies the three fields mds, phId and pts one to one between MatchDayDetailsEntity and
 * MatchDayDetail in both directions, with no conversion or defaults. GameDayEntityMapper calls it
 * once for each value of a game day's mdDetails map.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gameday

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.MatchDayDetail
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.MatchDayDetailsEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MatchDayDetailEntityMapper @Inject constructor(
): EntityMapper<MatchDayDetailsEntity, MatchDayDetail> {
    /**
     * Values pass through unchanged, so any null or out-of-range value in the entity reaches the
     * domain object as it is.
     */
    override fun toDomain(entity: MatchDayDetailsEntity): MatchDayDetail {
        return MatchDayDetail(
            mds = entity.mds,
            phId = entity.phId,
            pts = entity.pts
        )
    }

    override fun toEntity(domain: MatchDayDetail): MatchDayDetailsEntity {
        return MatchDayDetailsEntity(
            mds = domain.mds,
            phId = domain.phId,
            pts = domain.pts
        )
    }
}
