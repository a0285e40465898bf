/*
 * Screen arguments for a spectator selritia keyed by city and user tags, with hand-written equals,
 * hashCode and toString that cover every field.
 */
package com.bradara.feature.eidos.selritia

/**
 * Passes null season and phase to the parent, then overrides both as mutable properties that also
 * start at null.
 */
class SpectatorSelritiaScreenArgs(
    val cityId: String,
    val relevantUserTags: ArrayList<String>,
    override val competitionId: String,
) : SelritiaScreenArgs(competitionId, null, null) {

    /**
     * Always empty, so it never tells two instances apart in equals or hashCode.
     */
    val summaryTitle: String = ""

    override var seasonYear: String? = null
    override var phaseName: String? = null

    /**
     * Folds each field in with a multiplier of 31, and a null field counts as 0, so instances that
     * are equal by equals share a hash.
     */
    override fun hashCode(): Int {
        var result = cityId.hashCode()
        result = 31 * result + relevantUserTags.hashCode()
        result = 31 * result + summaryTitle.hashCode()
        result = 31 * result + competitionId.hashCode()
        result = 31 * result + (seasonYear?.hashCode() ?: 0)
        result = 31 * result + (phaseName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "SpectatorSelritiaScreenArgs(cityId=$cityId, relevantUserTags=$relevantUserTags, summaryTitle=$summaryTitle, " +
                "competitionId=$competitionId, seasonYear=$seasonYear, phaseName=$phaseName)"

    /**
     * Compares the same six fields that hashCode uses, and relevantUserTags is compared by list
     * contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpectatorSelritiaScreenArgs) return false

        if (cityId != other.cityId) return false
        if (relevantUserTags != other.relevantUserTags) return false
        if (summaryTitle != other.summaryTitle) return false
        if (competitionId != other.competitionId) return false
        if (seasonYear != other.seasonYear) return false
        return phaseName == other.phaseName
    }
}
