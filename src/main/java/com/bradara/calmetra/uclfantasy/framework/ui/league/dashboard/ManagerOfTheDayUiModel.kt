/*
 * Carries the manager-of-the-day text shown on the league dashboard.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard

import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem

/**
 * Both strings default to "-" and memberUiItem to null when not supplied.
 */
data class ManagerOfTheDayUiModel(
    val managerName: String = "-",
    val managerPoints: String = "-",
    val memberUiItem : MemberUiItem? = null
)
