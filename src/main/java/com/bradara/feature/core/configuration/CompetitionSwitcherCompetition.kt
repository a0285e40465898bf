/*
 * Wraps a Competition for CompetitionSwitcher's cache. Equality and hash follow the wrapped
 * competition, so two wrappers of equal competitions compare equal.
 */
package com.bradara.feature.core.configuration

import com.bradara.feature.common.datamodels.competition.Competition

class CompetitionSwitcherCompetition(val competititon: Competition) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionSwitcherCompetition) return false
        if (competititon != other.competititon) return false
        return true
    }

    /**
     * Hashes only the wrapped value, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return competititon.hashCode()
    }

    override fun toString(): String {
        return "CompetitionSwitcherCompetition(competititon=$competititon)"
    }
}
