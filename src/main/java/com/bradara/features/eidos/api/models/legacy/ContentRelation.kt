package com.bradara.features.eidos.api.models.legacy

/**
 * An entity an article is about: a match or a team, by its id (EidosArticleDetailProvider builds
 * them from the article's football entities).
 */
data class ContentRelation(
    val id: String?,
    val type: Type,
) {
    enum class Type {
        MATCH,
        TEAM,
    }

    companion object {
        /** The relations of the given type, in their order; none for a null list. */
        fun filterByType(relations: List<ContentRelation>?, type: Type): List<ContentRelation> =
            relations.orEmpty().filter { it.type == type }
    }
}
