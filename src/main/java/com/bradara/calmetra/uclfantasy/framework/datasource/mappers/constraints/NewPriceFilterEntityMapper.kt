/*
 * Maps NewPriceFilterE to NewPriceFilter and back, supplying defaults only on the way in.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints

import com.bradara.calmetra.uclfantasy.business.domain.constraint.NewPriceFilter
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.NewPriceFilterE

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewPriceFilterEntityMapper
@Inject
constructor() : EntityMapper<NewPriceFilterE, NewPriceFilter>{
    // A fully null entity becomes min 0, max 1 and stepSize 0.5. toEntity writes these numbers
    // back, so a round trip does not restore the nulls.
    override fun toDomain(entity: NewPriceFilterE): NewPriceFilter {
        return NewPriceFilter(
            min = entity.min ?: 0f,
            max = entity.max ?: 1f,
            stepSize = entity.stepSize ?: 0.5f
        )
    }

    override fun toEntity(domain: NewPriceFilter): NewPriceFilterE {
        return NewPriceFilterE(
            min = domain.min,
            max = domain.max,
            stepSize = domain.stepSize
        )
    }
}
