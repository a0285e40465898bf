/*
 * Sorts teams alphabetically by display name through compareValues, which ranks null names ahead
 * of every other name.
 */
package com.bradara.android.core.rest.service.mapper

import com.bradara.feature.common.api.competition.models.team.Team

class OnboardingMapperBuildTeamsDataStructureSortedBy2 : Comparator<Team> {
    override fun compare(a: Team, b: Team): Int {
        return kotlin.comparisons.compareValues(a.displayName, b.displayName)
    }
}
