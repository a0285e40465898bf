package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config.TogglerValueEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TogglerValueEntityMapper @Inject constructor() : EntityMapper<TogglerValueEntity, TogglerValue> {

    /**
     * Missing text or transKey becomes "" and a missing value becomes 0. A later toEntity writes
     * these defaults instead of nulls.
     */
    override fun toDomain(entity: TogglerValueEntity): TogglerValue {
        return TogglerValue(
            text = entity.text ?: "",
            transKey = entity.transKey ?: "",
            value = entity.value ?: 0
        )
    }

    override fun toEntity(domain: TogglerValue): TogglerValueEntity {
        return TogglerValueEntity(
            text = domain.text,
            transKey = domain.transKey,
            value = domain.value
        )
    }

}
