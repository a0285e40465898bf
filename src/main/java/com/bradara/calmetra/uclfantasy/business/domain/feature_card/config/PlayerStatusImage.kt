/*
 * Holds three nullable strings describing a player's status image and defines value equality over
 * all of them, with hashCode built from the same fields so that equal instances hash alike.
 */
package com.bradara.calmetra.uclfantasy.business.domain.feature_card.config

data class PlayerStatusImage (
    val jerseyPath : String?,
    val status : String?,
    val transKey : String?
)
{
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerStatusImage) return false
        if (jerseyPath != other.jerseyPath) return false
        if (status != other.status) return false
        if (transKey != other.transKey) return false
        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0, so an instance with all three fields null hashes to
        // ((0*31)+0)*31+0 = 0.
        var result = jerseyPath?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (transKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayerStatusImage(jerseyPath=$jerseyPath, status=$status, transKey=$transKey)"
    }

}
