package com.bradara.calmetra.uclfantasy.business.domain.teammanger

import androidx.lifecycle.LiveData
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TransferredPlayers
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.view.team.AutoCompleteResult

/**
 * The team on the pitch while a user builds or changes it: which player holds which slot, the
 * captain, the budget left, transfers and substitutions made, and which actions each player allows
 * under the round's [constraints] and the current [mode]. The pitch views observe its LiveData.
 */
interface TeamManager {

    val constraints: Constraints
    val mode: LiveData<Mode>
    val formation: Composition?
    val fixtureState: FixtureStates?
    val gamePlayState: GamePlayState?

    /** The players in the team now, and as saved before this session's changes. */
    val selectedPlayers: List<Player>
    val ogSelectedPlayers: List<Player>
    val selectedPlayersByPosition: Map<PlayerPosition, Player>?
    val selectedPositionsByPlayer: Map<Player, PlayerPosition>?
    val ogSelectedPlayersByPosition: Map<PlayerPosition, Player>?
    val ogSelectedPositionsByPlayer: Map<Player, PlayerPosition>?

    /** The bench order (1 to 4) of each bench slot. */
    val benchPositionsFromPlayerPositions: HashMap<PlayerPosition, Int>?

    val ogCaptainPlayer: Player?
    val teamName: LiveData<String>
    val budget: LiveData<Double>
    val selectedPlayerCount: LiveData<Int>
    val initialSetupDone: LiveData<Boolean>
    val progress: LiveData<Int>

    val playerAdded: LiveData<Event<Player>>
    val playerRemoved: LiveData<Event<Player>>
    val autocompleted: LiveData<Event<Boolean>>
    val captainChanged: LiveData<Player?>
    val substituted: LiveData<Event<Boolean>>
    val positionClicked: LiveData<Event<Pair<PlayerPosition, Player?>>>
    val reloadViews: LiveData<Event<Boolean>>
    val reloadView: LiveData<Event<Pair<Player, PlayerPosition>>>

    /** The substitution started by picking a first player, until it is made or cancelled. */
    val initiatedSubstitution: LiveData<Pair<Player, PlayerPosition>?>
    val toBeSubstitutedPlayerPosition: PlayerPosition?
    val toBeSubstitutablePlayerPositions: List<PlayerPosition>?
    val subsCount: Int

    fun initiateSetup(constraint: Constraints, composition: List<Composition>)
    fun setMasterTeam(userTeam: UserTeam)
    fun setMode(mode: Mode): TeamManager
    fun setFormation(formation: Composition?): TeamManager
    fun updateFixtureState(fixtureState: FixtureStates?): TeamManager
    fun updateGamePlayState(gamePlayState: GamePlayState?): TeamManager
    fun insertAllPlayers(players: List<Player>, isInitialSetup: Boolean = false): TeamManager
    fun deleteAllPlayers(): TeamManager
    fun triggerReloadViews(): TeamManager
    fun setTeamName(teamName: String)
    fun isTeamNameValid(teamName: String): Boolean
    fun clear()
    fun resetCreateTeam(): TeamManager
    fun resetTeam(): TeamManager

    fun onClickPosition(position: PlayerPosition)
    fun isPlayerSelected(player: Player): Boolean
    fun isPlayerAdded(player: Player): Boolean
    fun isTeamFilled(): Boolean
    fun isTeamChanged(): Boolean
    fun isCaptainChanged(): Boolean
    fun hasSubstitutions(): Boolean

    /** Money left: the budget ([maxTeamValue], or the round's) less the team's value. */
    fun availableBudget(maxTeamValue: Double? = null): Double

    /** The highest price still affordable, capped at [maxPrice]. */
    fun getAffordableValue(maxTeamValue: Double? = null, maxPrice: Float): Float

    fun transferInPlayer(player: Player, index: Int? = null): PlayerChangeResult
    fun removePlayer(player: Player): PlayerChangeResult
    fun transferredOutAndIn(): TransferredPlayers
    fun clearTransfer()
    fun autoCompleteV2(roiPlayers: List<Player>): AutoCompleteResult

    fun changeCaptain(player: Player?): TeamManager

    fun initiateSubstitution(player: Player, position: PlayerPosition, mode: Mode)
    fun substitute(
        playerOut: Player?,
        playerOutPosition: PlayerPosition,
        playerIn: Player,
        playerInPosition: PlayerPosition
    )
    fun cancelSubstitution()
    fun clearSubstitution(onCleared: () -> Unit)

    fun isAvailableToBeAdded(player: Player): ActionAvailability
    fun isAvailableToBeAddedInCreate(player: Player): ActionAvailability
    fun isAvailableToBeRemoved(player: Player): ActionAvailability
    fun isAvailableToBeRecovered(player: Player): ActionAvailability
    fun isAvailableForCaptain(player: Player): ActionAvailability
    fun isAvailableForSubsIn(player: Player): ActionAvailability
    fun isAvailableForSubsOut(player: Player): ActionAvailability
    fun isAvailableForCancelSubs(player: Player): ActionAvailability
    fun isAvailableForSwitchOrder(player: Player): ActionAvailability
    fun shouldShowSkillButton(player: Player, skillId: Int): ActionAvailability
}
