/*
 * Converts game constraints between the data-layer ConstraintsEntity and the domain Constraints,
 * in both directions. Scalar fields pass across unchanged by name. The price filter list, the
 * recommendation list and the single new price filter are handed to the three injected child
 * mappers, one element at a time. The mapper keeps no state beyond those references, so its two
 * methods can be called in any order.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints

import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.ConstraintsEntity

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The injector builds this with its three child mappers, and as a singleton one instance serves
 * every caller in its component.
 */
@Singleton
class ConstraintsEntityMapper
@Inject
constructor(
    private val recommendationEntityMapper: RecommendationEntityMapper,
    private val priceFilterEntityMapper: PriceFilterEntityMapper,
    private val newPriceFilterEntityMapper: NewPriceFilterEntityMapper
) : EntityMapper<ConstraintsEntity, Constraints>{
    // A null priceFilter or recommendation list, or a null newPriceFilter, stays null rather than
    // becoming empty. A list of two entities yields two domain objects in the same order, and any
    // defaults the child mappers fill in appear here as well.
    override fun toDomain(entity: ConstraintsEntity): Constraints {
        return Constraints(
            activeTour = entity.activeTour,
            deadline = entity.deadline,
            gamedayId = entity.gamedayId,
            gamerCardSubScenario = entity.gamerCardSubScenario,
            isDreamTeamShow = entity.isDreamTeamShow,
            isFixtureUpdated = entity.isFixtureUpdated,
            lastMatchdayId = entity.lastMatchdayId,
            leaderboardGamedayId = entity.leaderboardGamedayId,
            matchdayId = entity.matchdayId,
            matchdayList = entity.matchdayList,
            maxTeamPlayers = entity.maxTeamPlayers,
            maxTeamValue = entity.maxTeamValue,
            mostPickedComp = entity.mostPickedComp,
            offset = entity.offset,
            phaseId = entity.phaseId,
            priceFilter = entity.priceFilter?.map { priceFilterEntityMapper.toDomain(it) },
            recommendation = entity.recommendation?.map { recommendationEntityMapper.toDomain(it) },
            newPriceFilter = entity.newPriceFilter?.let { newPriceFilterEntityMapper.toDomain(it) }
        )
    }

    override fun toEntity(domain: Constraints): ConstraintsEntity {
        return ConstraintsEntity(
            activeTour = domain.activeTour,
            deadline = domain.deadline,
            gamedayId = domain.gamedayId,
            gamerCardSubScenario = domain.gamerCardSubScenario,
            isDreamTeamShow = domain.isDreamTeamShow,
            isFixtureUpdated = domain.isFixtureUpdated,
            lastMatchdayId = domain.lastMatchdayId,
            leaderboardGamedayId = domain.leaderboardGamedayId,
            matchdayId = domain.matchdayId,
            matchdayList = domain.matchdayList,
            maxTeamPlayers = domain.maxTeamPlayers,
            maxTeamValue = domain.maxTeamValue,
            mostPickedComp = domain.mostPickedComp,
            offset = domain.offset,
            phaseId = domain.phaseId,
            priceFilter = domain.priceFilter?.map { priceFilterEntityMapper.toEntity(it) },
            recommendation = domain.recommendation?.map { recommendationEntityMapper.toEntity(it) },
            newPriceFilter = domain.newPriceFilter?.let { newPriceFilterEntityMapper.toEntity(it) }
        )
    }

}
