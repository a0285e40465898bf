/*
 * Holds the league home screen's state: user, menu entries, private and public league, teams,
 * league name lists and list items, plus loader, refresh and rejoin/reactivate flags. Every field
 * is a read-only val, so a change needs a new instance, such as one made with copy.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeague
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeague
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemEnum
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem

/**
 * With all defaults, LeagueHomeUiState() has no user or leagues, empty lists and every flag false.
 */
data class LeagueHomeUiState(
    val user: User? = null,
    val menuItems: List<SpinnerItem<MenuItemEnum>> = emptyList(),
    val privateLeague: PrivateLeague? = null,
    val publicLeague: PublicLeague? = null,
    val teams: List<Team> = emptyList(),
    val newJoineeLeagueList: List<String> = emptyList(),
    val showLoader: Boolean = false,
    val leagueUiItems: List<LeagueUiItem> = emptyList(),
    val isRefreshing: Boolean = false,
    val isRejoinReactivateLoading: Boolean = false
) : UiState
