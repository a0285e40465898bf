/*
 * Orders teams by the wrapped comparator and, only when it ties, by display name, so each country
 * group comes out alphabetical.
 */
package com.bradara.android.core.rest.service.mapper

import com.bradara.feature.common.api.competition.models.team.Team

class OnboardingMapperBuildSuggestedTeamsThenBy1(
    val primaryComparator: OnboardingMapperBuildSuggestedTeamsCompareBy1
) : Comparator<Team> {
    override fun compare(a: Team, b: Team): Int {
        val primaryResult = primaryComparator.compare(a, b)
        if (primaryResult != 0) {
            return primaryResult
        }
        // compareValues ranks a null display name before any non-null one.
        return kotlin.comparisons.compareValues(a.displayName, b.displayName)
    }
}
