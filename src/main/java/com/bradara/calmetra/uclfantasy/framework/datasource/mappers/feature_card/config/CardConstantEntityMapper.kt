/*
 * Converts a card constant (category, id, name) between entity and domain form by direct copies
 * each way. Like the other config mappers shown here, it is a stateless @Singleton.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers.feature_card.config

import com.bradara.calmetra.uclfantasy.business.domain.feature_card.config.CardConstant
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config.CardConstantEntity

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CardConstantEntityMapper @Inject constructor() : EntityMapper<CardConstantEntity, CardConstant> {

    /**
     * Calling toEntity on this result rebuilds an entity with the same three values.
     */
    override fun toDomain(entity: CardConstantEntity) = CardConstant(
        category = entity.category,
        id = entity.id,
        name = entity.name
    )

    override fun toEntity(domain: CardConstant) = CardConstantEntity(
        category = domain.category,
        id = domain.id,
        name = domain.name
    )
}
