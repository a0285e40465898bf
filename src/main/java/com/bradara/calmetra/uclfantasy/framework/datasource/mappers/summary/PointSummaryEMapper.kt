/*
 * Builds the points summary by mapping each matchday row with MDPointSummaryEMapper. It then
 * attaches that matchday's average from a separate average list on the same entity.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.summary

import com.bradara.calmetra.uclfantasy.business.domain.summary.PointSummary
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.summary.PointSummaryE

import javax.inject.Inject

class PointSummaryEMapper @Inject constructor(
    private val mdPointSummaryEMapper: MDPointSummaryEMapper
): EntityMapper<PointSummaryE, PointSummary> {

    /**
     * If pointsSummary is null the result holds null, not an empty list.
     */
    override fun toDomain(entity: PointSummaryE): PointSummary {
        return PointSummary(
            pointsSummary = entity.pointsSummary?.map { mdPoint ->
                val mdPtsData = mdPointSummaryEMapper.toDomain(mdPoint)
                // Update avgPoints from avgPointsSummary list
                val avgPts = entity.avgPointsSummary
                    ?.firstOrNull { it.matchDay != null && it.matchDay == mdPtsData.matchDay }
                    ?.avgPoints

                // The first average entry whose matchDay equals the row's matchDay wins; with no
                // match the average becomes null. Example: a row with matchDay 3 takes the
                // avgPoints of the first entry with matchDay 3. A row with a null matchDay has
                // already become 0, so it only matches an entry with matchDay 0.
                mdPtsData.copy(avgPoints = avgPts)
            }
        )
    }

    override fun toEntity(domain: PointSummary): PointSummaryE {
        TODO("Not yet implemented")
    }
}
