/*
 * Models the rows of a coefficients list: an abstract base carries the team, a divider flag, an
 * optional expanded payload and an extra-slot flag, and three parcelable data classes pass those
 * to the base along with their own display strings. Expanded payloads extend ExpandedData, which
 * two data classes specialise, one for graph content and one for a competition's match count.
 */
package com.bradara.feature.coefficients.components.model

import android.os.Parcelable
import com.bradara.feature.common.components.rankgraph.BreakdownRankHeaderData
import com.bradara.feature.common.datamodels.team.TeamRankInfoDataModel
import kotlinx.parcelize.Parcelize

/**
 * Subclasses redeclare these properties and also pass them to this constructor, so reads through
 * the base type return the subclass values.
 */
abstract class CoefficientsUiDataModel(
    open val team: TeamRankInfoDataModel,
    open val showDivider: Boolean,
    open val expandedData: ExpandedData?,
    open val extraSlot: Boolean,
) : CoefficientsListItemDataModel() {

    /**
     * The only row type whose extraSlot comes from the caller, since the other two fix it to
     * false.
     */
    @Parcelize
    data class AccosiationSeason(
        override val team: TeamRankInfoDataModel,
        override val showDivider: Boolean,
        val pointsAndClubs: String,
        val average: String,
        override val expandedData: ExpandedData?,
        override val extraSlot: Boolean,
    ) : CoefficientsUiDataModel(
        team = team,
        showDivider = showDivider,
        expandedData = expandedData,
        extraSlot = extraSlot,
    ), Parcelable

    /**
     * clubs is nullable here, unlike the string fields of the other rows.
     */
    @Parcelize
    data class AccosiationClub(
        override val team: TeamRankInfoDataModel,
        override val showDivider: Boolean,
        val clubs: String?,
        val points: String,
        override val expandedData: ExpandedData?,
    ) : CoefficientsUiDataModel(
        team = team,
        showDivider = showDivider,
        expandedData = expandedData,
        extraSlot = false,
    ), Parcelable

    @Parcelize
    data class Clubs(
        override val team: TeamRankInfoDataModel,
        override val showDivider: Boolean,
        val points: String,
        val showBold: Boolean,
        override val expandedData: ExpandedData?,
    ) : CoefficientsUiDataModel(
        team = team,
        showDivider = showDivider,
        expandedData = expandedData,
        extraSlot = false,
    ), Parcelable

    /**
     * Open so the payloads below can extend it.
     */
    @Parcelize
    open class ExpandedData : Parcelable

    @Parcelize
    data class GraphExpandedData(
        val graphData: List<Parcelable>,
        val header: BreakdownRankHeaderData,
        val edgeCaseInfoData: CoefficientsClubEdgeCaseInfoData?,
    ) : Parcelable, ExpandedData()

    @Parcelize
    data class MatchesPlayedForCompetitionExpandedData(
        val competitionName: String,
        val numberOfMatches: Int,
    ) : Parcelable, ExpandedData()
}
