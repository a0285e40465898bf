/*
 * Holds the whole coefficients screen state. It has the content, a title resource with a default,
 * the tab titles, the selected and available tabs, and per-tab states kept in insertion order.
 */
package com.bradara.feature.coefficients.presentation.model

import com.bradara.euro2016.R
import com.bradara.feature.coefficients.components.model.CoefficientsTab
import com.bradara.feature.common.datamodels.coefficients.CoefficientsContent

data class CoefficientsScreenState(
    val content: CoefficientsContent,
    val title: Int = R.string.coefficients_title,
    val tabTitles: ArrayList<String>,
    val selectedTab: CoefficientsTab,
    val shortRankingsListSize: Int,
    val availableTabs: List<CoefficientsTab>,
    val tabStates: LinkedHashMap<CoefficientsTab, CoefficientsTabState>,
)
