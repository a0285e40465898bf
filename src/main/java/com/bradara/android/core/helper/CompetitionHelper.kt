/*
 * Looks up a competition by id in a list or map, returning the distribution fallback competition
 * when nothing matches; getSelectedCompetition runs the map lookup for the switcher's current
 * competition.
 */
package com.bradara.android.core.helper

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.feature.common.datamodels.competition.Competition

object CompetitionHelper {

    fun findCompetition(competitionId: String?, competitionList: List<Competition>): Competition {
        val id = competitionId
            ?: UefaCoreConfiguration.getInstance().switcherCompetition.competitionId

        // A null id was replaced by the switcher id above; the first list match wins, so later
        // duplicates are ignored.
        for (competition in competitionList) {
            if (competition.competitionId == id) {
                return competition
            }
        }

        return UefaCoreConfiguration.getInstance().distributionFallbackCompetition
    }

    fun findCompetitionInMap(competitionId: String?, competitionsMap: Map<String, Competition>):
        Competition {
        // Here a null id is not replaced and just leads to the fallback.
        return competitionsMap[competitionId]
            ?: UefaCoreConfiguration.getInstance().distributionFallbackCompetition
    }

    fun getSelectedCompetition(): Competition {
        val repo = UefaCoreConfiguration.getInstance().rsRepository
        val competitions: Map<String, Competition> = repo.getCompetitionsMap()

        return findCompetitionInMap(
            UefaCoreConfiguration.getInstance().switcherCompetition.competitionId,
            competitions,
        )
    }
}
