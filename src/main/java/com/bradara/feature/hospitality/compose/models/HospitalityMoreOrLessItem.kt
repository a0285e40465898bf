/*
 * Marks a more-or-less entry tied to one integer match id in the hospitality list. equals and
 * hashCode use only matchId, so two instances with the same id are interchangeable.
 */
package com.bradara.feature.hospitality.compose.models

class HospitalityMoreOrLessItem(val matchId: Int) : HospitalityItem() {
    override fun toString(): String {
        return "HospitalityMoreOrLessItem(matchId=$matchId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HospitalityMoreOrLessItem) return false

        if (matchId != other.matchId) return false

        return true
    }

    override fun hashCode(): Int {
        return matchId.hashCode()
    }
}
