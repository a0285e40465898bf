/*
 * Maps PriceFilterEntity to PriceFilter and back, filling in defaults only on the way in.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.constraints

import com.bradara.calmetra.uclfantasy.business.domain.constraint.PriceFilter
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.constraint.PriceFilterEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PriceFilterEntityMapper
@Inject
constructor() : EntityMapper<PriceFilterEntity, PriceFilter>{
    // Every field but labelTrans gets a fallback when null: id -1, min 4, max 13.0, selected
    // false, and an empty label and text. An entity with only id 7 set becomes id 7, min 4, max
    // 13.0, unselected, while labelTrans may stay null.
    override fun toDomain(entity: PriceFilterEntity): PriceFilter {
        return PriceFilter(
           id = entity.id ?: -1,
            label = entity.label ?: "",
            labelTrans = entity.labelTrans,
            max = entity.max ?: 13.0,
            min = entity.min ?: 4,
            selected = entity.selected ?: false,
            text = entity.text ?: ""
        )
    }

    override fun toEntity(domain: PriceFilter): PriceFilterEntity {
        return PriceFilterEntity(
            id = domain.id,
            label = domain.label,
            labelTrans = domain.labelTrans,
            max = domain.max,
            min = domain.min,
            selected = domain.selected,
            text = domain.text
        )
    }
}
