package com.bradara.calmetra.uclfantasy.business.utils

/**
 * Converts a stored or network entity to its domain model and back.
 */
interface EntityMapper<Entity, Domain> {
    fun toDomain(entity: Entity): Domain
    fun toEntity(domain: Domain): Entity
}
