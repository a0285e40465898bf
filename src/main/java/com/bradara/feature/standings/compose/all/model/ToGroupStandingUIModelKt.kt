/*
 * Converts a group's standings data into the UI model by copying each field across.
 */
package com.bradara.feature.standings.compose.all.model

/**
 * Every value passes through unchanged; only the name differs for isShowDecimalPoints, which
 * becomes showDecimalPoints.
 */
internal fun IGroupStandingsDataModel.toGroupStandingUIModel() = GroupStandingUIModel(
    isLive = this.isLive,
    competitionPhase = this.competitionPhase,
    groupId = this.groupId,
    groupInternationalName = this.groupInternationalName,
    groupCompetitionId = this.groupCompetitionId,
    groupShortName = this.groupShortName,
    roundId = this.roundId,
    tiebreakerRules = this.tiebreakerRules,
    filter = this.filter,
    config = this.config,
    groupDisplayName = this.groupDisplayName,
    seasonYear = this.seasonYear,
    standings = this.standings,
    qualificationIndicators = this.qualificationIndicators,
    showDecimalPoints = this.isShowDecimalPoints
)
