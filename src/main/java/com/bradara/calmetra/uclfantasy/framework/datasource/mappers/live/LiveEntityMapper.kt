/*
 * Maps live match data between entity and domain forms, passing the nested fixture to the injected
 * FixtureEntityMapper in both directions and copying scoring as it is.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.live

import com.bradara.calmetra.uclfantasy.business.domain.live.Live
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.FixtureEntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.LiveEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LiveEntityMapper @Inject constructor(
    private val fixtureEntityMapper: FixtureEntityMapper
) : EntityMapper<LiveEntity, Live> {
    /**
     * A null deadline becomes an empty string, so a round trip through toEntity gives "" rather
     * than null. A null fixture stays null.
     */
    override fun toDomain(entity: LiveEntity): Live {
        return Live(
            deadline = entity.deadline ?: "",
            fixture = entity.fixture?.let { fixtureEntityMapper.toDomain(it) },
            scoring = entity.scoring,
        )
    }

    override fun toEntity(domain: Live): LiveEntity {
        return LiveEntity(
            deadline = domain.deadline,
            fixture = domain.fixture?.let { fixtureEntityMapper.toEntity(it) },
            scoring = domain.scoring,
        )
    }

}
