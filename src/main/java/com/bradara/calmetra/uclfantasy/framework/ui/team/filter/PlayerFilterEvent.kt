/*
 * Defines the closed set of UI events for the player filter screen, as one sealed hierarchy
 * implementing UiEvent. Payload-free actions are data objects, and actions that carry input are
 * data classes holding that input.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiEvent
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferFilterHeader

/**
 * Sealed, so a when over PlayerFilterEvent can be exhaustive without an else branch, and adding a
 * subtype makes the compiler flag each such when that doesn't handle it.
 */
sealed class PlayerFilterEvent: UiEvent {
    data class SearchQuery(val query: String): PlayerFilterEvent()
    data class SkillPlaceHolderChanged(val playerPosition: PlayerPosition): PlayerFilterEvent()
    /**
     * A data object is a single instance with a generated toString, so equality checks and logging
     * need no payload.
     */
    data object InitializeRequiredData: PlayerFilterEvent()
    data object ReviewSquadClick: PlayerFilterEvent()
    data object SearchButtonClick: PlayerFilterEvent()
    data object CloseSearchButtonClick: PlayerFilterEvent()
    data class CheckIfPageEmpty(val count: Int): PlayerFilterEvent()
    data object PositionFilterClick: PlayerFilterEvent()
    data object PriceFilterClick: PlayerFilterEvent()
    data object TeamFilterClick: PlayerFilterEvent()
    data class ToggleColumnOrder(val header: TransferFilterHeader): PlayerFilterEvent()
    /**
     * playerPosition defaults to null, so callers may send AddPlayer with only the player.
     */
    data class AddPlayer(val player: Player, val playerPosition: PlayerPosition? = null): PlayerFilterEvent()
    data class RemovePlayer(val player: Player): PlayerFilterEvent()
    data class PlayerInfoClick(val player: Player): PlayerFilterEvent()
    data class PlayerItemClick(val player: Player): PlayerFilterEvent()
    /**
     * Both parameters default to null, so FetchPlayerPagination() with no arguments is a valid
     * event.
     */
    data class FetchPlayerPagination(val searchQuery: String? = null, val filterOptions: FilterOptions? = null): PlayerFilterEvent()
    /**
     * filterOptions has no default, so callers must pass it explicitly, even when it is null.
     */
    data class UpdateFilterOption(val filterOptions: FilterOptions?, val playerPosition: PlayerPosition? = null): PlayerFilterEvent()
    /**
     * Data-class equality compares the teams list by content, not by reference.
     */
    data class UpdateAllTeamData(val teams: List<Team>): PlayerFilterEvent()

}
