/*
 * Converts one matchday's points row between entity and domain form. Missing counts become 0 on
 * the way in. The average is left for PointSummaryEMapper to fill in.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.summary

import com.bradara.calmetra.uclfantasy.business.domain.summary.MDPointSummary
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.summary.MDPointSummaryE

import javax.inject.Inject

class MDPointSummaryEMapper @Inject constructor() : EntityMapper<MDPointSummaryE, MDPointSummary> {

    /**
     * The average is set to 0.0 because the entity has no average. PointSummaryEMapper replaces it
     * afterwards.
     */
    override fun toDomain(entity: MDPointSummaryE): MDPointSummary {
        return MDPointSummary(
            additionalTransfer = entity.additionalTransfer ?: 0,
            matchDay = entity.matchDay ?: 0,
            mdPts = entity.mdPts ?: 0,
            avgPoints = 0.0
        )
    }

    /**
     * The average is dropped here, since the entity has no field for it.
     */
    override fun toEntity(domain: MDPointSummary): MDPointSummaryE {
        return MDPointSummaryE(
            additionalTransfer = domain.additionalTransfer,
            matchDay = domain.matchDay,
            mdPts = domain.mdPts
        )
    }
}
