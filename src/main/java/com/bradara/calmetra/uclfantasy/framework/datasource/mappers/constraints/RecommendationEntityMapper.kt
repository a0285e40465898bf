/*
 * Maps RecommendationEntity to Recommendation and back, replacing nulls only when reading into the
 * domain.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints

import com.bradara.calmetra.uclfantasy.business.domain.constraint.Recommendation
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.RecommendationEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecommendationEntityMapper
@Inject
constructor() : EntityMapper<RecommendationEntity, Recommendation>{
    // A null isActive becomes 0 and a null key becomes an empty string. A round trip through
    // toEntity therefore yields 0 and an empty key rather than nulls.
    override fun toDomain(entity: RecommendationEntity): Recommendation {
        return Recommendation(
            isActive = entity.isActive ?: 0,
            key = entity.key ?: ""
        )
    }

    override fun toEntity(domain: Recommendation): RecommendationEntity {
        return RecommendationEntity(
            isActive = domain.isActive,
            key = domain.key
        )
    }
}
