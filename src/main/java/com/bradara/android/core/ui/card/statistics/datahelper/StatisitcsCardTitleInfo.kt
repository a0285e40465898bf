package com.bradara.android.core.ui.card.statistics.datahelper

import com.bradara.android.core.rest.model.Statistic

/**
 * Later calls with the same key replace the earlier title.
 */
class StatisitcsCardTitleInfo(val cardTitle: String) {
    internal val statisticTitles: HashMap<String, String> = HashMap()
    internal val typeTitles: HashMap<String, String> = HashMap()

    /** A card title under a key of its own (StatisticsHubService reads "KEY_SEASON_STATS"). */
    fun setTitleForType(type: String, title: String) {
        statisticTitles[type] = title
    }

    /** A row title under a key (StatisticsHubService reads "KEY_GOALS_SCORED" and the like). */
    fun setTitleForKey(key: String, title: String) {
        typeTitles[key] = title
    }

    fun setTitleForStatisticType(type: Statistic.Type, title: String) {
        // Stored under the enum constant name, so renaming a Statistic.Type constant changes the
        // key.
        statisticTitles[type.name] = title
    }
}
