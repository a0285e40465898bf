/*
 * Row models for stats lists. Each subtype passes a fixed StatsItemViewType to the base, so the
 * type and the subtype always correspond. Stat carries its rows together with the total points
 * text.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

sealed class StatsUiModel(val statsItemViewType: StatsItemViewType) {

    data class Stat(
        val totalPointString: String,
        val statsItems: List<StatsItem>,
        val showTotalPtsString: Boolean = true
    ) : StatsUiModel(StatsItemViewType.STAT)

    data class DidNotPlay(val text: String, val isCenterLabel: Boolean) : StatsUiModel(StatsItemViewType.DID_NOT_PLAY)

    data class NextGameContention(val text: String) : StatsUiModel(
        StatsItemViewType.NEXT_GAME_CONTENTION
    )
}
