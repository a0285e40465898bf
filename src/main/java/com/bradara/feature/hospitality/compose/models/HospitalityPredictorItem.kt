/*
 * Holds a predictor entry keyed by a string match id for the hospitality list. Equality and hash
 * rest only on matchId, so equal ids give equal items with the same hash.
 */
package com.bradara.feature.hospitality.compose.models

class HospitalityPredictorItem(val matchId: String) : HospitalityItem() {
    override fun toString(): String {
        return "HospitalityPredictorItem(matchId=$matchId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HospitalityPredictorItem) return false

        if (matchId != other.matchId) return false

        return true
    }

    override fun hashCode(): Int {
        return matchId.hashCode()
    }
}
