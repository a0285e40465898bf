package com.bradara.feature.standings.compose.all.model

import android.os.Parcelable
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig

/**
 * This interface mirrors GroupStandingUIModel. However, getConfig is nullable where the model's
 * config is not, and getTiebreakerRules is a non-null ArrayList where the model's is nullable.
 */
interface IGroupStandingsDataModel {
    fun isLive(): Boolean
    fun getGroupCompetitionId(): String
    fun getGroupId(): String
    fun getRoundId(): String?
    fun getGroupInternationalName(): String
    fun getGroupDisplayName(): String
    fun getGroupShortName(): String
    fun getStandings(): List<Parcelable>
    fun getFilter(): FilterModel?
    fun getConfig(): GroupStandingsDataModelConfig?
    fun isShowDecimalPoints(): Boolean
    fun getTiebreakerRules(): ArrayList<Parcelable>
    fun getCompetitionPhase(): String?
    fun getSeasonYear(): String?
    fun getQualificationIndicators(): List<Parcelable>
}
