/*
 * Orders preference teams by display name through compareValues, so a null team or null name sorts
 * first.
 */
package com.bradara.feature.teams.api.data

import com.bradara.feature.common.datamodels.general.PreferencesTeam
import kotlin.comparisons.compareValues

class AvailableTeamsByGenderComparator<T> : Comparator<PreferencesTeam> {
    override fun compare(a: PreferencesTeam?, b: PreferencesTeam?): Int = compareValues(a?.displayName, b?.displayName)
}
