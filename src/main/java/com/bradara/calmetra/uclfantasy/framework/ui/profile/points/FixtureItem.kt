/*
 * Models the rows of a points strip as a sealed Parcelable hierarchy with four kinds: a scored
 * match day, an upcoming match, a phase still to be confirmed, and a qualified phase. Each
 * subclass passes a fixed FixtureItemViewType to the base constructor. The adapter turns that type
 * into a view type and picks the layout from it. Every row exposes matchDayId, phaseId and
 * isSelected, which the diff callback, click handlers and divider logic read without knowing the
 * subclass.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

import android.os.Parcelable
import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum
import kotlinx.parcelize.Parcelize

/**
 * Maps a score to its sign class, for example -3 gives NEGATIVE, 0 gives ZERO and 7 gives
 * POSITIVE.
 */
fun Int.toPointType() = when {
    this < 0 -> PointsType.NEGATIVE
    this > 0 -> PointsType.POSITIVE
    else -> PointsType.ZERO
}

/**
 * typePointsItem is fixed per subclass, so a row's layout cannot vary with its data.
 */
@Parcelize
sealed class FixtureItem(val typePointsItem: FixtureItemViewType) : Parcelable {

    /**
     * The identity key for diffing, and one of the two values sent to the click listener along
     * with phaseId.
     */
    abstract val matchDayId: Int
    abstract val phaseId: FixturePhaseIdEnum
    abstract val isSelected: Boolean

    @Parcelize
    data class Point(
        val matchDayText: String,
        val point: GraphUiPoint,
        val aTeamUrl: String?,
        val teamName: String?,
        val teamLoc: String?,
        val colorCode: String?,
        val potName: String?,
        override val isSelected: Boolean,
        override val phaseId: FixturePhaseIdEnum,
        override val matchDayId: Int,
    ) : FixtureItem(FixtureItemViewType.POINTS) {
        @Parcelize
        sealed class GraphUiPoint : Parcelable {
            abstract val pointText: String
            abstract val pointType: PointsType

            /**
             * Only pointType is checked, so a ZERO type counts as not played whatever pointText
             * says.
             */
            fun isPlayed(): Boolean = pointType != PointsType.ZERO

            /**
             * Live, Post and PointCalculation carry the same fields; PointsViewHolder picks
             * visibility and colours from which subclass it gets.
             */
            data class Live(
                override val pointText: String,
                override val pointType: PointsType
            ) : GraphUiPoint()

            data class Post(
                override val pointText: String,
                override val pointType: PointsType
            ) : GraphUiPoint()

            data class PointCalculation(
                override val pointText: String,
                override val pointType: PointsType
            ) : GraphUiPoint()
        }
    }

    @Parcelize
    data class UpComingMatchItem(
        val matchDayText: String,
        val teamName: String?,
        val teamLoc: String?,
        val aTeamUrl: String?,
        val colorCode: String,
        val potName: String?,
        override val phaseId: FixturePhaseIdEnum,
        override val matchDayId: Int,
        override val isSelected: Boolean,
    ) : FixtureItem(FixtureItemViewType.UPCOMING)

    /**
     * matchDayId defaults to -1, so TBC rows all share it unless a caller sets one.
     */
    @Parcelize
    data class TBC(
        val tbcLabel: String,
        override val phaseId: FixturePhaseIdEnum,
        override val matchDayId: Int = -1,
        override val isSelected: Boolean = false,
    ) : FixtureItem(FixtureItemViewType.PHASE_TBC)

    /**
     * skippedMatchDays is carried with the row; the diff callback has no Qualified branch, so such
     * rows are never treated as the same item.
     */
    @Parcelize
    data class Qualified(
        val qualifiedLabel: String,
        val skippedMatchDays: List<Int>,
        override val phaseId: FixturePhaseIdEnum,
        override val matchDayId: Int = -1,
        override val isSelected: Boolean = false,
    ) : FixtureItem(FixtureItemViewType.PHASE_QUALIFIED)
}
