/*
 * Copies the eleven fields of a Composition between its feed entity form and its domain form, one
 * to one in both directions. The class is stateless, and a single instance is shared by injection.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.mappers

import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.utils.EntityMapper
import com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.CompositionEntity
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompositionEntityMapper @Inject constructor() :
    EntityMapper<CompositionEntity, Composition> {
    /**
     * No defaults are applied, so whatever the entity holds, null included where its types allow
     * it, reaches the domain object unchanged. A field added to both classes must also be added
     * here by hand; otherwise it takes its constructor default or the code fails to compile.
     */
    override fun toDomain(entity: CompositionEntity): Composition {
        return Composition(
            compId = entity.compId,
            compositionOrder = entity.compositionOrder,
            def = entity.def,
            fwd = entity.fwd,
            gk = entity.gk,
            isActive = entity.isActive,
            isDefault = entity.isDefault,
            isTopSelected = entity.isTopSelected,
            manager = entity.manager,
            mid = entity.mid,
            randomPly = entity.randomPly
        )
    }

    override fun toEntity(domain: Composition): CompositionEntity {
        return CompositionEntity(
            compId = domain.compId,
            compositionOrder = domain.compositionOrder,
            def = domain.def,
            fwd = domain.fwd,
            gk = domain.gk,
            isActive = domain.isActive,
            isDefault = domain.isDefault,
            isTopSelected = domain.isTopSelected,
            manager = domain.manager,
            mid = domain.mid,
            randomPly = domain.randomPly
        )
    }
}
