/*
 * Identifies a clip feed by collection, Type and optional category, all compared by data-class
 * equality.
 */
package com.torsano.cliprefactoring.domain.model.clip

data class ClipKey(
    val collection: String,
    val type: Type = Type.Default,
    val categoryId: String? = null,
    val hashCodeActivity: Int = 0
) {

    /**
     * Each Type carries a fixed string value.
     */
    sealed class Type(val value: String) {
        data object Default : Type("default")


        data object Following : Type("following")

        data object ForYou : Type("forYou")

    }

    companion object
}
