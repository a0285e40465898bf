/*
 * Exception with no state: toString returns fixed text, and any two instances are equal and share
 * the class hash code.
 */
package com.torsano.cache.clips

class CollectionIsAlreadySetException : RuntimeException() {
    override fun toString(): String =
        "CollectionIsAlreadySetException(newCollection=null, oldCollection=null)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CollectionIsAlreadySetException) return false
        return true
    }

    override fun hashCode(): Int = javaClass.hashCode()
}
