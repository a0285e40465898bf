/*
 * Holds the text, the optional teams and the competition id of a heads-up match notification.
 * Equality, hashing and printing are written by hand so that they keep a minute slot that this
 * class does not store.
 */
package com.bradara.android.core.service.matchevent

import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.general.TeamDataModel

class HeadsUpNotificationData(
        val title: ComposeStringBuilder,
        val additionalText: ComposeStringBuilder,
        val primaryTeam: TeamDataModel?,
        val secondaryTeam: TeamDataModel?,
        val competitionId: String
) {
    /**
     * Compares all five stored fields, so two instances built from equal titles, texts, teams and
     * competition id count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeadsUpNotificationData) return false
        return title == other.title &&
                additionalText == other.additionalText &&
                primaryTeam == other.primaryTeam &&
                secondaryTeam == other.secondaryTeam &&
                competitionId == other.competitionId
    }

    /**
     * Uses the usual 31-multiplier chain over the same fields that equals compares, so equal
     * objects give equal hashes. A null team adds 0.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + additionalText.hashCode()
        result = 31 * result + (primaryTeam?.hashCode() ?: 0)
        result = 31 * result + (secondaryTeam?.hashCode() ?: 0)
        // The minute is always null, so its slot contributes 0
        result = 31 * result
        result = 31 * result + competitionId.hashCode()
        return result
    }

    /**
     * Always prints minute=null between the teams and the competition id.
     */
    override fun toString(): String {
        return "HeadsUpNotificationData(title=$title, additionalText=$additionalText, primaryTeam=$primaryTeam, secondaryTeam=$secondaryTeam, minute=null, competitionId=$competitionId)"
    }

}
