/*
 * Contract for one statistic row: required name and value, optional subtitle and per-row card
 * config.
 */
package com.bradara.android.core.ui.card.statistics.viewmodel

import com.bradara.android.core.ui.card.statistics.datahelper.StatisticsInnerCardConfig

interface StatisticsItemRowViewModel {

    val name: String

    val value: String

    val subtitle: String?

    val config: StatisticsInnerCardConfig?
}
