/*
 * Holds everything the league standings screen renders as one immutable value that implements
 * UiState. Every property has a default, so a no-argument instance describes an empty screen: no
 * user or league, no rows, loader hidden and drop-down hidden. Being a data class, each change is
 * made with copy(), which yields a new state object.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import android.os.Bundle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState
import com.bradara.calmetra.uclfantasy.framework.ui.league.LBDropDownData
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewJoineeMessageCardData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.HeaderData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData
import com.bradara.calmetra.ui.shared.theme.ucl.theme

/**
 * The header default is built with zero width and empty text, and it reads theme.typography.SM
 * each time a default is needed. copy() reuses the same mutable screenBundle object unless a new
 * one is passed.
 */
data class  StandingUiState(
    val user: User? = null,
    val leagueInfoBundle: LeagueInfoBundle? = null,
    val subTitleMembersInfo: String = "",
    val isDropDownBoxVisible: Boolean = false,
    val dropDownItems: List<LBDropDownData> = emptyList(),
    val selectedDropDownItem: LBDropDownData? = null,
    val lastShowLeaderboardMDFromFixture: Int = 1,
    val showLoader: Boolean = false,
    val headerData: HeaderData = HeaderData(width = 0.dp, text = "", textStyle = theme.typography.SM, toggleableColumns = emptyList()),
    val bodyRowData: List<LeaderboardBodyItemData> = emptyList(),
    val myLeaderboardRowData: LeaderboardBodyItemData.LeaderboardItem? = null,
    val columnWidths: Map<String, Dp> = emptyMap(),
    val newJoineeMessageData: NewJoineeMessageCardData? = null,
    val newJoineeDetails: NewJoineeData? = null,
    val loadMoreCount: Int = 50,
    val screenBundle: Bundle = bundleOf(),

    ) : UiState
