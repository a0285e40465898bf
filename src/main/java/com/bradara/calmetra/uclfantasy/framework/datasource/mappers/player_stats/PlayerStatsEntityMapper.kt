/*
 * Converts a player's whole stats payload between entity and domain by handing each part to its
 * own injected mapper. Fixtures, matchday points and matchday stats are converted element by
 * element, and the season points and season stats as single objects. The two flags are copied as
 * they are. Only the fixture mapper reads shared state (the Store config); the other four are
 * plain copies.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.player_stats

import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.player.profile.PlayerStatsEntity
import javax.inject.Inject

/**
 * Converts the popup stats feed's value for one player: each part by its own mapper, the flags
 * as the feed gives them.
 */
class PlayerStatsEntityMapper @Inject constructor(
    private val matchdayPointEntityMapper: MatchdayPointEntityMapper,
    private val matchdayStatEntityMapper: MatchdayStatEntityMapper,
    private val overallPointsEntityMapper: OverallPointsEntityMapper,
    private val overallStatsEntityMapper: OverallStatsEntityMapper,
    private val fixtureEntityMapper: FixtureEntityMapper
) : EntityMapper<PlayerStatsEntity, PlayerDetailStats> {

    /**
     * A null list or object stays null rather than becoming empty, and an empty list maps to an
     * empty list. map keeps the order, so the third fixture of the feed is the third in the domain
     * list.
     */
    override fun toDomain(entity: PlayerStatsEntity): PlayerDetailStats = PlayerDetailStats(
        fixtures = entity.fixtures?.map { fixtureEntityMapper.toDomain(it) },
        points = entity.points?.map { matchdayPointEntityMapper.toDomain(it) },
        stats = entity.stats?.map { matchdayStatEntityMapper.toDomain(it) },
        overallPoints = entity.overallPoints?.let { overallPointsEntityMapper.toDomain(it) },
        overallStats = entity.overallStats?.let { overallStatsEntityMapper.toDomain(it) },
        isFixtureUpdated = entity.isFixtureUpdated,
        isTourActive = entity.isTourActive
    )

    /**
     * The inverse, through each mapper's toEntity. Fixtures lose their flag urls and local time,
     * and the season points and stats lose mdId and mId, because those mappers do not write them.
     */
    override fun toEntity(domain: PlayerDetailStats): PlayerStatsEntity = PlayerStatsEntity(
        fixtures = domain.fixtures?.map { fixtureEntityMapper.toEntity(it) },
        points = domain.points?.map { matchdayPointEntityMapper.toEntity(it) },
        stats = domain.stats?.map { matchdayStatEntityMapper.toEntity(it) },
        overallPoints = domain.overallPoints?.let { overallPointsEntityMapper.toEntity(it) },
        overallStats = domain.overallStats?.let { overallStatsEntityMapper.toEntity(it) },
        isFixtureUpdated = domain.isFixtureUpdated,
        isTourActive = domain.isTourActive
    )
}
