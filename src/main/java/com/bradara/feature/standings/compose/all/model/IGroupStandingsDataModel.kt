/*
 * Declares the read-only group standings properties that a source must provide to build a
 * GroupStandingUIModel.
 */
package com.bradara.feature.standings.compose.all.model

import android.os.Parcelable
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig

/**
 * This interface mirrors GroupStandingUIModel, which toGroupStandingUIModel fills field for field.
 */
interface IGroupStandingsDataModel {
    val isLive: Boolean
    val groupCompetitionId: String
    val groupId: String
    val roundId: String?
    val groupInternationalName: String
    val groupDisplayName: String
    val groupShortName: String
    /**
     * Rows are plain Parcelable, so team rows and header rows can share one list.
     */
    val standings: List<Parcelable>
    val filter: FilterModel?
    val config: GroupStandingsDataModelConfig
    /**
     * The name here does not match showDecimalPoints on the UI model, so the two must be paired by
     * hand.
     */
    val isShowDecimalPoints: Boolean
    val tiebreakerRules: List<Parcelable>?
    val competitionPhase: String?
    val seasonYear: String?
    val qualificationIndicators: List<Parcelable>?
}
