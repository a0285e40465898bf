/*
 * Holds one group's standings rows with form guide, the qualification indicators for the UI, and
 * optional tie-breaker rules.
 */
package com.bradara.feature.standings.data.model

import com.bradara.feature.common.datamodels.general.TieBreakerRule
import com.bradara.feature.match.api.model.Group
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide.QualificationIndicatorUI

data class GroupStandingsWithFormGuide(
    val status: GroupStandings.Status,
    val group: Group,
    val items: List<StandingItemWithFormGuide>,
    val listQualificationIndicatorUI: List<QualificationIndicatorUI>,
    val tieBreakerRules: List<TieBreakerRule>?
) {
    /**
     * isLive is computed once at construction from status, which is a val. Only LIVE gives true.
     */
    val isLive: Boolean = status == GroupStandings.Status.LIVE
}
