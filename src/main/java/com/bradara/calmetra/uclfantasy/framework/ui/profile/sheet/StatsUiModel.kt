/*
 * Models the kinds of row the stats list can show; each subclass fixes its StatsItemViewType in
 * the constructor, and the adapter reads that type to pick a layout and view holder.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

sealed class StatsUiModel(val statsItemViewType: StatsItemViewType) {
    data class Stat(
        val totalPointString: String,
        val statsItems: List<StatsItem>,
        val showTotalPtsString: Boolean = true
    ) : StatsUiModel(StatsItemViewType.STAT)

    data class DidNotPlay(
        val text: String,
        val isCenterLabel: Boolean
    ) : StatsUiModel(StatsItemViewType.DID_NOT_PLAY)

    data class NextGameContention(val text: String) :
        StatsUiModel(StatsItemViewType.NEXT_GAME_CONTENTION)
}
