/*
 * Holds a serializable pair of mhash and a nullable s, with value equality over both fields.
 */
package com.bradara.calmetra.predictor.core.model

import kotlinx.serialization.Serializable

@Serializable
data class Sync(
    val mhash: String,
    val s: Int?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sync) return false

        if (mhash != other.mhash) return false
        if (s != other.s) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mhash.hashCode()
        // A null s adds 0, so null and any s hashing to 0 collide here, but equals still tells
        // them apart.
        result = 31 * result + (s?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Sync(mhash=$mhash, s=$s)"
    }
}
