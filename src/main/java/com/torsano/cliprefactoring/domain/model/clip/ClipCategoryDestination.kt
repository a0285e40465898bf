package com.torsano.cliprefactoring.domain.model.clip

/**
 * Minimal snapshot of a Clip category destination.
 *
 * `externalId` identifies the category in navigation; `name` is the rendered label.
 * Every destination is navigable, so `isNavigable` is always reported as true.
 */
data class ClipCategoryDestination(
    val externalId: String,
    val name: String
) {
    // Includes the always-true navigable flag in the hash.
    override fun hashCode(): Int = (externalId.hashCode() * 31 + name.hashCode()) * 31 + 1

    /**
     * Prints a fixed isNavigable=true. Equality and hashing still use only externalId and name.
     */
    override fun toString(): String =
        "ClipCategoryDestination(externalId=$externalId, name=$name, isNavigable=true)"
}
