/*
 * Rebuilds an IGroupStandingsDataModelImpl from a GroupStandingUIModel by copying each field
 * across by name, with showDecimalPoints feeding isShowDecimalPoints.
 */
package com.bradara.android.core.component.data.standings

import com.bradara.feature.common.datamodels.general.TieBreakerRule
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsRowModel
import com.bradara.feature.standings.data.model.StandingItemWithFormGuide

fun GroupStandingUIModel.toGroupStandingsDataModelImpl() : IGroupStandingsDataModelImpl {
    // filterIsInstance keeps only elements of the target type and drops nulls, so the standings,
    // tiebreaker rules and qualification indicators can come out shorter than the source lists.
    // Null source lists stay null, and the standings are copied into a new ArrayList.
    return IGroupStandingsDataModelImpl(
        isLive = isLive,
        groupCompetitionId = groupCompetitionId,
        groupId = groupId,
        roundId = roundId,
        groupInternationalName = groupInternationalName,
        groupDisplayName = groupDisplayName,
        groupShortName = groupShortName,
        standings = ArrayList(standings.filterIsInstance<StandingsRowModel>()),
        filter = filter,
        config = config,
        competitionPhase = competitionPhase,
        seasonYear = seasonYear,
        tiebreakerRules = tiebreakerRules?.filterIsInstance<TieBreakerRule>(),
        qualificationIndicators = qualificationIndicators?.filterIsInstance<StandingItemWithFormGuide.QualificationIndicatorUI>(),
        isShowDecimalPoints = showDecimalPoints
    )
}
