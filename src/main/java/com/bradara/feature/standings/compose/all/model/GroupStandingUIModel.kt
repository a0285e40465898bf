/*
 * Describes one group's standings table as a Parcelable page element, holding ids, names, the row
 * list, filter, config and display flags. Equality and hashing are hand-written. The row list is
 * typed as plain Parcelable, so withDividers can put header rows among the team rows.
 */
package com.bradara.feature.standings.compose.all.model

import android.os.Parcelable
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupStandingUIModel(
    val isLive: Boolean,
    val groupCompetitionId: String,
    val groupId: String,
    val roundId: String?,
    val groupInternationalName: String,

    val groupDisplayName: String,
    val groupShortName: String,
    val standings: List<Parcelable>,
    val filter: FilterModel?,
    val config: GroupStandingsDataModelConfig,
    val competitionPhase: String?,
    val seasonYear: String?,
    val tiebreakerRules: List<Parcelable>?,
    val qualificationIndicators: List<Parcelable>?,
    val showDecimalPoints: Boolean,
) : Parcelable, BaseStandingsElement {

    // competitionPhase, seasonYear and qualificationIndicators do not take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of any other runtime class never compare equal, even if they share these
        // fields.
        if (javaClass != other?.javaClass) return false

        other as GroupStandingUIModel

        if (isLive != other.isLive) return false
        if (groupCompetitionId != other.groupCompetitionId) return false
        if (groupId != other.groupId) return false
        if (roundId != other.roundId) return false
        if (groupInternationalName != other.groupInternationalName) return false
        if (groupDisplayName != other.groupDisplayName) return false
        if (groupShortName != other.groupShortName) return false
        // List equality is element by element and in order, so inserted header rows count too; it
        // relies on each row type's own equals.
        if (standings != other.standings) return false
        if (filter != other.filter) return false
        if (config != other.config) return false
        if (showDecimalPoints != other.showDecimalPoints) return false
        if (tiebreakerRules != other.tiebreakerRules) return false

        return true
    }

    // standings and tiebreakerRules are left out of the hash
    override fun hashCode(): Int {
        // The hash uses only fields that equals also compares, so equal models always get equal
        // hashes.
        var result = isLive.hashCode()
        result = 31 * result + groupCompetitionId.hashCode()
        result = 31 * result + groupId.hashCode()
        // A null roundId adds 0 to the hash.
        result = 31 * result + (roundId?.hashCode() ?: 0)
        result = 31 * result + groupInternationalName.hashCode()
        result = 31 * result + groupDisplayName.hashCode()
        result = 31 * result + groupShortName.hashCode()
        result = 31 * result + (filter?.hashCode() ?: 0)
        result = 31 * result + config.hashCode()
        result = 31 * result + showDecimalPoints.hashCode()
        return result
    }
}
