package com.bradara.feature.hospitality.compose.models

import com.bradara.feature.match.ui.match.data.MatchItem

class HospitalityMatchItem(val matchItem: MatchItem) : HospitalityItem() {

    /**
     * The hash uses only the match id while equals compares the whole MatchItem, so items differing in
     * other fields share a hash but stay unequal.
     */
    override fun hashCode(): Int {
        return matchItem.id.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HospitalityMatchItem) return false

        if (matchItem != other.matchItem) return false

        return true
    }

    override fun toString(): String {
        return "HospitalityMatchItem(matchItem=$matchItem)"
    }
}
