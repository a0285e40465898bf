/*
 * Holds a previous and a current value. Equality and hash use both fields, with null hashing as 0,
 * and toString labels the value History.
 */
package com.torsano.ui.common

data class MappedPair(val previous: Any?, val current: Any?) {
    override fun toString(): String {
        return "History(previous=$previous, current=$current)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MappedPair) return false
        if (previous != other.previous) return false
        if (current != other.current) return false
        return true
    }

    override fun hashCode(): Int {
        var result = previous?.hashCode() ?: 0
        result = 31 * result + (current?.hashCode() ?: 0)
        return result
    }
}
