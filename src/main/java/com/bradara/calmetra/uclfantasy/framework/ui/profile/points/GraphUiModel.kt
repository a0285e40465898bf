/*
 * Sealed set of items for a points graph. Each subclass fixes its PointsItemViewType, so the view
 * type can be read from typePointsItem. matchDayId is shared across all items.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

sealed class GraphUiModel(
    val typePointsItem: PointsItemViewType,
    open val matchDayId: Int
) {
    /**
     * maxValue defaults to 0 when it is not given.
     */
    data class Point(
        val value: Int,
        val maxValue: Int = 0,
        val matchDayText: String,
        val type: PointsType,
        val isSelected: Boolean,
        override val matchDayId: Int
    ) : GraphUiModel(PointsItemViewType.POINTS, matchDayId)

    data class Live(
        val value: Int,
        val maxValue: Int = 0,
        val matchDayText: String,
        val type: PointsType,
        val isSelected: Boolean,
        override val matchDayId: Int
    ) : GraphUiModel(PointsItemViewType.LIVE, matchDayId)

    /**
     * Unlike the scored items, this one carries no points, only an optional aTeamUrl.
     */
    data class UpComingMatchItem(
        val matchDayText: String,
        val aTeamUrl: String?,
        val isSelected: Boolean,
        override val matchDayId: Int
    ) : GraphUiModel(PointsItemViewType.UPCOMING, matchDayId)
}
