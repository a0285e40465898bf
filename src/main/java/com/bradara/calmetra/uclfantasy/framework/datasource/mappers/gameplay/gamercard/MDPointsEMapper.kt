/*
 * Maps matchday-points records between entity and domain, turning missing values into zeros on the
 * way in.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.gameplay.gamercard

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.MDPoints
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.gamercard.MDPointsE
import javax.inject.Inject

class MDPointsEMapper @Inject constructor() : EntityMapper<MDPointsE, MDPoints> {
    override fun toDomain(entity: MDPointsE): MDPoints = with(entity) {
        // Null md becomes 0 and null points 0.0f, so toEntity later writes those zeros back
        // instead of nulls.
        return MDPoints(md ?: 0, points ?: 0.0f)
    }

    override fun toEntity(domain: MDPoints): MDPointsE = with(domain) {
        return MDPointsE(md, points)
    }
}
