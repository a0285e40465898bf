/*
 * Converts a game day between its stored entity form and its domain form in both directions. The
 * three id fields are copied unchanged, and each value of the mdDetails map is converted by the
 * injected MatchDayDetailEntityMapper under the same key.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gameday

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.GameDayEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GameDayEntityMapper @Inject constructor(
    private val matchDayDetailEntityMapper: MatchDayDetailEntityMapper
): EntityMapper<GameDayEntity, GameDay>{
    override fun toDomain(entity: GameDayEntity): GameDay {
        return GameDay(
            cuGdid = entity.cuGdid,
            ftGdid = entity.ftGdid,
            ftMdid = entity.ftMdid,
            mdDetails = (entity.mdDetails ?: mapOf()).mapValues {
                matchDayDetailEntityMapper.toDomain(it.value)
            }
        )
    }

    override fun toEntity(domain: GameDay): GameDayEntity {
        return GameDayEntity(
            cuGdid = domain.cuGdid,
            ftGdid = domain.ftGdid,
            ftMdid = domain.ftMdid,
            mdDetails = domain.mdDetails.mapValues {
                matchDayDetailEntityMapper.toEntity(it.value)
            }
        )
    }
}
