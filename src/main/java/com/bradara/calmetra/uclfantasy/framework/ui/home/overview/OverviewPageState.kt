/*
 * Keeps the overview screen's UI position in one injected singleton: the selected stats card and
 * its index, two horizontal scroll offsets, and the chart's scroll state.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import com.bradara.calmetra.uclfantasy.business.domain.stats.SeasonStats
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OverviewPageState @Inject constructor() {

    /**
     * Returns every field to its starting value, and replaces the chart state with a fresh object.
     */
    fun clear() {
        currentStatsCard = null
        currentStatsCardPosition = 0
        playerOfTheMatchRVScrollX = 0
        eotPromoBannerScrollX = 0
        mdByMdChartScrollState = MdByMdChartScrollState()
    }

    var currentStatsCard: SeasonStats? = null
    var currentStatsCardPosition: Int = 0
    var playerOfTheMatchRVScrollX = 0
    var eotPromoBannerScrollX = 0
    var mdByMdChartScrollState = MdByMdChartScrollState()
}
