/*
 * Holds one immutable snapshot of the player filter screen as a UiState, gathering the loaded
 * teams and headers, two paged player lists, search and filter inputs, dropdown labels, squad
 * counts and remaining budget in a single value.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import androidx.paging.PagingData
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import com.bradara.calmetra.uclfantasy.framework.ui.team.PlayerUiState
import com.bradara.calmetra.uclfantasy.framework.ui.team.filter.model.PlayerPlaceholder

/**
 * Every field has a default, so PlayerFilterState() gives the starting state: isRequiredDataLoaded
 * false, showShimmerPlaceholder true, both paging lists and currentFocusedPlayerPosition null, and
 * both counts and remainingBudget zero. As a data class, it is updated with copy, which keeps the
 * unnamed fields. Its equals compares all nineteen constructor fields, each through its own
 * equals.
 */
data class PlayerFilterState constructor(
    val isRequiredDataLoaded: Boolean = false,
    val showLineupStatus: Boolean = false,
    val selectedPlayerPlaceholder: List<PlayerPlaceholder> = emptyList(),
    val headers: List<TransferFilterHeader> = emptyList(),
    val paginatedPlayerList: PagingData<Player>? = null,
    val paginatedPlayerUiStateList: PagingData<PlayerUiState>? = null,
    val currentFocusedPlayerPosition: PlayerPosition? = null,
    val teams: List<Team> = emptyList(),
    val selectedPlayerCount: Int = 0,
    val totalAllowedPlayerCount: Int = 0,
    val remainingBudget: Float = 0f,
    val isSearchExpanded: Boolean = false,
    val showShimmerPlaceholder: Boolean = true,
    val showNoResultRound: Boolean = true,
    val searchQuery: String = "",
    val filterOptions: FilterOptions= FilterOptions(),
    val positionDropDownLabel: String = "",
    val teamDropDownLabel: String = "",
    val priceDropDownLabel: String = "",
): UiState
