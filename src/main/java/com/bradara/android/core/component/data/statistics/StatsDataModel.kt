/*
 * Generic holder of a nullable statistics list, typed by the kind of statistic.
 */
package com.bradara.android.core.component.data.statistics

interface StatsDataModel<T : StatisticDataModel> {
    val statistics: List<T>?
}
