package com.bradara.calmetra.quizcore.core.data.model.entity

/**
 * Mapper interface for converting between entities and domain models.
 *
 * @param Entity The entity type
 * @param Domain The domain model type
 */
interface EntityMapper<Entity, Domain> {

    /**
     * Converts a domain model to an entity. Returns null unless overridden.
     *
     * @param domain The domain model to convert
     * @return The corresponding entity, or null
     */
    fun toEntity(domain: Domain): Entity? = null

    /**
     * Converts an entity to a domain model.
     *
     * @param entity The entity to convert
     * @return The corresponding domain model, or null
     */
    fun toDomain(entity: Entity): Domain?
}
