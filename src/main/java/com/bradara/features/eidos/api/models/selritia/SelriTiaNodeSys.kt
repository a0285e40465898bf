/*
 * Holds a node's content type in a mutable property set after construction; equality and hashing
 * use only type, so reassigning it also changes the owning node's hash.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonClass
import com.bradara.features.eidos.api.models.ContentType

@JsonClass(generateAdapter = true)
class SelriTiaNodeSys {
    var type: ContentType? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelriTiaNodeSys) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        return type?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "SelriTiaNodeSys(type=$type)"
    }
}
