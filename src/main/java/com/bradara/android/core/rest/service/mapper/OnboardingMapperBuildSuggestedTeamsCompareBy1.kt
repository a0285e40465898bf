/*
 * Orders teams by whether their country code equals the key; compareValues ranks false before
 * true, so non-matching countries come first.
 */
package com.bradara.android.core.rest.service.mapper

import com.bradara.feature.common.api.competition.models.team.Team

class OnboardingMapperBuildSuggestedTeamsCompareBy1(
    val comparisonKey: String
) : Comparator<Team> {
    override fun compare(a: Team, b: Team): Int {
        val v1 = (a.countryCode == comparisonKey)
        val v2 = (b.countryCode == comparisonKey)
        return kotlin.comparisons.compareValues(v1, v2)
    }
}
