package com.bradara.calmetra.uclfantasy.business.domain.teammanger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bradara.calmetra.uclfantasy.business.Constants
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.composition.findFormationId
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.TransferredPlayers
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.view.team.AutoCompleteResult
import com.bradara.calmetra.uclfantasy.framework.view.team.TEAM_NAME_MAX
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamManagerImplAutoCompleteV2RoiComparator
import com.bradara.calmetra.uclfantasy.framework.view.team.TeamManagerImplAutoCompleteV2ThenValueComparator

/**
 * The squad on the pitch, slot by slot. A slot is a [PlayerPosition]: the skill and the index
 * among that skill's slots (constraints.slotsForSkills: 2 goalkeepers, 5 defenders, 5
 * midfielders, 3 forwards). Starters take a skill's first indexes, the bench the indexes after
 * them in bench order, as the pitch view draws them.
 *
 * The squad rules: each player once, no more than the squad size, no more than a skill's slots,
 * no more than constraints.slotsPerTeam players of one club; the budget left may go below zero
 * (the screens then hold the team back). A substitution swaps a starter and a bench player
 * (goalkeeper for goalkeeper) only into a formation of the compositions given, and two outfield
 * bench players swap their bench order. In MANAGE_TRANSFER the saved team stays beside the new
 * one: a player who comes into a saved player's slot takes his bench position and captaincy.
 */
class TeamManagerImpl(private val store: Store) : TeamManager {

    private var setupConstraints: Constraints? = null
    private var compositions: List<Composition> = emptyList()

    private val slots = LinkedHashMap<PlayerPosition, Player>()
    private val ogSlots = LinkedHashMap<PlayerPosition, Player>()

    private val _mode = MutableLiveData<Mode>()
    private val _teamName = MutableLiveData<String>()
    private val _budget = MutableLiveData<Double>()
    private val _selectedPlayerCount = MutableLiveData(0)
    private val _initialSetupDone = MutableLiveData(false)
    private val _progress = MutableLiveData(0)
    private val _playerAdded = MutableLiveData<Event<Player>>()
    private val _playerRemoved = MutableLiveData<Event<Player>>()
    private val _autocompleted = MutableLiveData<Event<Boolean>>()
    private val _captainChanged = MutableLiveData<Player?>()
    private val _substituted = MutableLiveData<Event<Boolean>>()
    private val _positionClicked = MutableLiveData<Event<Pair<PlayerPosition, Player?>>>()
    private val _reloadViews = MutableLiveData<Event<Boolean>>()
    private val _reloadView = MutableLiveData<Event<Pair<Player, PlayerPosition>>>()
    private val _initiatedSubstitution = MutableLiveData<Pair<Player, PlayerPosition>?>()

    override val constraints: Constraints
        get() = setupConstraints ?: store.constraints ?: NO_CONSTRAINTS
    override val mode: LiveData<Mode> get() = _mode
    override var formation: Composition? = null
        private set
    override var fixtureState: FixtureStates? = null
        private set
    override var gamePlayState: GamePlayState? = null
        private set

    override val selectedPlayers: List<Player> get() = inOrder(slots).map { it.second }
    override val ogSelectedPlayers: List<Player> get() = inOrder(ogSlots).map { it.second }
    override val selectedPlayersByPosition: Map<PlayerPosition, Player> get() = HashMap(slots)
    override val selectedPositionsByPlayer: Map<Player, PlayerPosition>
        get() = slots.entries.associate { it.value to it.key }
    override val ogSelectedPlayersByPosition: Map<PlayerPosition, Player> get() = HashMap(ogSlots)
    override val ogSelectedPositionsByPlayer: Map<Player, PlayerPosition>
        get() = ogSlots.entries.associate { it.value to it.key }
    override val benchPositionsFromPlayerPositions: HashMap<PlayerPosition, Int>
        get() = HashMap(slots.filterValues { it.isBenched }.mapValues { it.value.benchPosition })

    override var ogCaptainPlayer: Player? = null
        private set
    override val teamName: LiveData<String> get() = _teamName
    override val budget: LiveData<Double> get() = _budget
    override val selectedPlayerCount: LiveData<Int> get() = _selectedPlayerCount
    override val initialSetupDone: LiveData<Boolean> get() = _initialSetupDone
    override val progress: LiveData<Int> get() = _progress
    override val playerAdded: LiveData<Event<Player>> get() = _playerAdded
    override val playerRemoved: LiveData<Event<Player>> get() = _playerRemoved
    override val autocompleted: LiveData<Event<Boolean>> get() = _autocompleted
    override val captainChanged: LiveData<Player?> get() = _captainChanged
    override val substituted: LiveData<Event<Boolean>> get() = _substituted
    override val positionClicked: LiveData<Event<Pair<PlayerPosition, Player?>>> get() = _positionClicked
    override val reloadViews: LiveData<Event<Boolean>> get() = _reloadViews
    override val reloadView: LiveData<Event<Pair<Player, PlayerPosition>>> get() = _reloadView

    override val initiatedSubstitution: LiveData<Pair<Player, PlayerPosition>?> get() = _initiatedSubstitution
    override var toBeSubstitutedPlayerPosition: PlayerPosition? = null
        private set
    override var toBeSubstitutablePlayerPositions: List<PlayerPosition>? = null
        private set

    /** Players on the pitch now who began on the bench: one for each substitution made. */
    override val subsCount: Int
        get() = slots.values.count { !it.isCurrentlyBenched && it.isOriginallyBenched }

    override fun initiateSetup(constraint: Constraints, composition: List<Composition>) {
        setupConstraints = constraint
        compositions = composition
        teamChanged()
        _initialSetupDone.value = true
    }

    /** The user's saved team becomes the team and the one its changes are measured against. */
    override fun setMasterTeam(userTeam: UserTeam) {
        userTeam.teamName?.let { setTeamName(it) }
        deleteAllPlayers().insertAllPlayers(userTeam.players.orEmpty(), isInitialSetup = true)
    }

    override fun setMode(mode: Mode): TeamManager = apply { _mode.value = mode }

    override fun setFormation(formation: Composition?): TeamManager = apply { this.formation = formation }

    override fun updateFixtureState(fixtureState: FixtureStates?): TeamManager =
        apply { this.fixtureState = fixtureState }

    override fun updateGamePlayState(gamePlayState: GamePlayState?): TeamManager =
        apply { this.gamePlayState = gamePlayState }

    /**
     * Lays [players] out in the slots, starters first then the bench in order; with
     * [isInitialSetup] they are also the saved team (its slots and its captain).
     */
    override fun insertAllPlayers(players: List<Player>, isInitialSetup: Boolean): TeamManager = apply {
        layout(players)
        if (isInitialSetup) {
            ogSlots.clear()
            ogSlots.putAll(slots)
            ogCaptainPlayer = players.firstOrNull { it.isCaptain == 1 }
        }
        _captainChanged.value = captain()
        teamChanged()
    }

    override fun deleteAllPlayers(): TeamManager = apply {
        slots.clear()
        teamChanged()
    }

    override fun triggerReloadViews(): TeamManager = apply { _reloadViews.value = Event(true) }

    override fun setTeamName(teamName: String) {
        _teamName.value = teamName
    }

    /** Not blank, at most [TEAM_NAME_MAX] characters, none of [Constants.SPECIAL_CHARACTERS]. */
    override fun isTeamNameValid(teamName: String): Boolean {
        val name = teamName.trim()
        return name.isNotEmpty() && name.length <= TEAM_NAME_MAX &&
            Constants.SPECIAL_CHARACTERS.split(" ").none { name.contains(it) }
    }

    override fun clear() {
        slots.clear()
        ogSlots.clear()
        ogCaptainPlayer = null
        formation = null
        fixtureState = null
        gamePlayState = null
        setupConstraints = null
        compositions = emptyList()
        endSubstitution()
        _teamName.value = ""
        _captainChanged.value = null
        _initialSetupDone.value = false
        teamChanged()
    }

    /** Empties the squad being built; its name and the setup stay. */
    override fun resetCreateTeam(): TeamManager = apply {
        slots.clear()
        endSubstitution()
        _captainChanged.value = null
        teamChanged()
        triggerReloadViews()
    }

    /** Back to the saved team: its players, captain and bench. */
    override fun resetTeam(): TeamManager = apply {
        clearTransfer()
        clearSubstitution {}
    }

    /** The pitch was tapped: the slot's player, or the saved one whose slot a transfer emptied. */
    override fun onClickPosition(position: PlayerPosition) {
        val player = slots[position]
            ?: if (_mode.value == Mode.MANAGE_TRANSFER) ogSlots[position] else null
        _positionClicked.value = Event(position to player)
    }

    override fun isPlayerSelected(player: Player): Boolean = positionOf(player) != null

    override fun isPlayerAdded(player: Player): Boolean = positionOf(player) != null

    override fun isTeamFilled(): Boolean = slots.size == constraints.maxPlayers

    override fun isTeamChanged(): Boolean =
        ogSlots.any { (position, player) -> slots[position]?.id != player.id } ||
            slots.keys.any { it !in ogSlots } || isCaptainChanged()

    override fun isCaptainChanged(): Boolean = captain()?.id != ogCaptainPlayer?.id

    override fun hasSubstitutions(): Boolean = slots.values.any { it.benchPosition != it.originalBenchPosition }

    override fun availableBudget(maxTeamValue: Double?): Double =
        (maxTeamValue ?: constraints.maxBudget) - slots.values.sumOf { it.value }

    override fun getAffordableValue(maxTeamValue: Double?, maxPrice: Float): Float =
        minOf(availableBudget(maxTeamValue).toFloat(), maxPrice)

    /**
     * Puts [player] into the slot [index] of his skill when it is free, else into his saved slot
     * when that is free, else into the first free slot of his skill.
     */
    override fun transferInPlayer(player: Player, index: Int?): PlayerChangeResult {
        addError(player)?.let { return PlayerChangeResult(false, error = it) }
        val free = freeSlots(player.skill)
        val position = free.firstOrNull { it.index == index }
            ?: ogPositionOf(player)?.takeIf { it in free }
            ?: free.first()
        place(position, player)
        _playerAdded.value = Event(player)
        _reloadView.value = Event(player to position)
        teamChanged()
        return PlayerChangeResult(true, position)
    }

    override fun removePlayer(player: Player): PlayerChangeResult {
        val position = positionOf(player) ?: return PlayerChangeResult(false)
        val removed = slots.remove(position)!!
        _playerRemoved.value = Event(removed)
        _reloadView.value = Event(removed to position)
        teamChanged()
        return PlayerChangeResult(true, position)
    }

    /** The saved players whose slot now holds someone else or no one, beside who holds it. */
    override fun transferredOutAndIn(): TransferredPlayers {
        val changed = inOrder(ogSlots).filter { (position, player) -> slots[position]?.id != player.id }
        return TransferredPlayers(
            playerIns = changed.map { (position, _) -> PlayerAndPosition(slots[position], position) },
            playerOuts = changed.map { (position, player) -> PlayerAndPosition(player, position) },
        )
    }

    /** Back to the saved team and its captain. */
    override fun clearTransfer() {
        slots.clear()
        slots.putAll(ogSlots)
        changeCaptain(ogCaptainPlayer)
        teamChanged()
        triggerReloadViews()
    }

    /**
     * Fills the free slots from [roiPlayers], best return on value first (then the dearer), with
     * no more than the club limit and within the budget, keeping enough of it for the cheapest
     * players of the slots still to fill. Nothing changes when the squad can't be filled.
     */
    override fun autoCompleteV2(roiPlayers: List<Player>): AutoCompleteResult {
        val freeSlots = constraints.slotsForSkills.keys.sorted().flatMap { freeSlots(it) }
        val candidates = roiPlayers.filter { !isPlayerSelected(it) }.distinctBy { it.id }
            .sortedWith(TeamManagerImplAutoCompleteV2ThenValueComparator(TeamManagerImplAutoCompleteV2RoiComparator()))
        val clubCounts = slots.values.groupingBy { it.tId }.eachCount().toMutableMap()
        val picks = LinkedHashMap<PlayerPosition, Player>()
        var budgetLeft = availableBudget()
        freeSlots.forEachIndexed { i, position ->
            val open = candidates.filter { it !in picks.values }
            val reserve = freeSlots.drop(i + 1).groupingBy { it.skill }.eachCount().entries.sumOf { (skill, count) ->
                open.filter { it.skill == skill }.map { it.value }.sorted().take(count).sum()
            }
            val pick = open.firstOrNull {
                it.skill == position.skill && (clubCounts[it.tId] ?: 0) < constraints.slotsPerTeam &&
                    it.value <= budgetLeft - reserve
            } ?: return AutoCompleteResult.Failure(store.getTranslation("autoFillError"))
            picks[position] = pick
            clubCounts[pick.tId] = (clubCounts[pick.tId] ?: 0) + 1
            budgetLeft -= pick.value
        }
        picks.forEach { (position, player) -> place(position, player) }
        _autocompleted.value = Event(true)
        teamChanged()
        triggerReloadViews()
        return AutoCompleteResult.Success
    }

    /** [player] becomes the only captain; null leaves the team without one. */
    override fun changeCaptain(player: Player?): TeamManager = apply {
        slots.values.forEach { it.isCaptain = if (it.id == player?.id) 1 else 0 }
        _captainChanged.value = captain()
    }

    /** Marks [player] in [position] as the one to swap, and the slots he may swap with. */
    override fun initiateSubstitution(player: Player, position: PlayerPosition, mode: Mode) {
        if (_mode.value != mode) _mode.value = mode
        toBeSubstitutedPlayerPosition = position
        toBeSubstitutablePlayerPositions = slots.filter { (other, otherPlayer) ->
            other != position && canSwap(player, otherPlayer)
        }.keys.toList()
        _initiatedSubstitution.value = player to position
        triggerReloadViews()
    }

    /**
     * Swaps the two players' places: a starter and a bench player swap pitch and bench, two
     * bench players their order. A swap the rules don't allow changes nothing.
     */
    override fun substitute(
        playerOut: Player?,
        playerOutPosition: PlayerPosition,
        playerIn: Player,
        playerInPosition: PlayerPosition
    ) {
        val out = slots[playerOutPosition]
        val into = slots[playerInPosition]
        if (out == null || into == null || out.id != playerOut?.id || into.id != playerIn.id || !canSwap(out, into)) {
            return
        }
        val benchPosition = out.benchPosition
        out.benchPosition = into.benchPosition
        into.benchPosition = benchPosition
        if (playerOutPosition.skill == playerInPosition.skill) {
            slots[playerOutPosition] = into
            slots[playerInPosition] = out
        } else {
            layout(selectedPlayers)
            formation = compositions.firstOrNull { it.compId == findFormationId(selectedPlayers) } ?: formation
        }
        endSubstitution()
        _substituted.value = Event(true)
        triggerReloadViews()
    }

    override fun cancelSubstitution() {
        endSubstitution()
        triggerReloadViews()
    }

    /** Undoes every substitution of this session (bench places back to the saved ones). */
    override fun clearSubstitution(onCleared: () -> Unit) {
        slots.values.forEach { it.benchPosition = it.originalBenchPosition }
        layout(selectedPlayers)
        formation = compositions.firstOrNull { it.compId == findFormationId(selectedPlayers) } ?: formation
        endSubstitution()
        _substituted.value = Event(true)
        triggerReloadViews()
        onCleared()
    }

    override fun isAvailableToBeAdded(player: Player): ActionAvailability = when {
        !isTransferMode(_mode.value) || isPlayerSelected(player) -> ActionAvailability.NO
        addError(player) == null -> ActionAvailability.YES
        else -> ActionAvailability.DISABLED
    }

    override fun isAvailableToBeAddedInCreate(player: Player): ActionAvailability = when {
        isPlayerSelected(player) -> ActionAvailability.NO
        addError(player) == null -> ActionAvailability.YES
        else -> ActionAvailability.DISABLED
    }

    override fun isAvailableToBeRemoved(player: Player): ActionAvailability =
        if (isTransferMode(_mode.value) && isPlayerSelected(player)) ActionAvailability.YES else ActionAvailability.NO

    /** A saved player transferred out this session: back into his slot while it is free. */
    override fun isAvailableToBeRecovered(player: Player): ActionAvailability {
        val ogPosition = ogPositionOf(player)
        return when {
            _mode.value != Mode.MANAGE_TRANSFER || ogPosition == null || isPlayerSelected(player) -> ActionAvailability.NO
            slots[ogPosition] == null && addError(player) == null -> ActionAvailability.YES
            else -> ActionAvailability.DISABLED
        }
    }

    /** A starter of the team who is not the captain; a bench player can't be. */
    override fun isAvailableForCaptain(player: Player): ActionAvailability {
        val current = positionOf(player)?.let { slots[it] }
        return when {
            _mode.value !in CAPTAIN_MODES || current == null || current.isCaptain == 1 -> ActionAvailability.NO
            current.isBenched -> ActionAvailability.DISABLED
            else -> ActionAvailability.YES
        }
    }

    override fun isAvailableForSubsIn(player: Player): ActionAvailability = subsAvailability(player, benched = true)

    override fun isAvailableForSubsOut(player: Player): ActionAvailability = subsAvailability(player, benched = false)

    override fun isAvailableForCancelSubs(player: Player): ActionAvailability =
        if (isSubstitutionMode(_mode.value) && toBeSubstitutedPlayerPosition != null &&
            positionOf(player) == toBeSubstitutedPlayerPosition
        ) ActionAvailability.YES else ActionAvailability.NO

    /** Two outfield bench players swap their bench order once one of them is picked. */
    override fun isAvailableForSwitchOrder(player: Player): ActionAvailability {
        val pending = toBeSubstitutedPlayerPosition?.let { slots[it] }
        val position = positionOf(player)
        return if (isSubstitutionMode(_mode.value) && pending != null && position != null &&
            position != toBeSubstitutedPlayerPosition && pending.isBenched && slots[position]!!.isBenched &&
            !pending.isGk && !player.isGk
        ) ActionAvailability.YES else ActionAvailability.NO
    }

    /** A saved player transferred out offers a search for players of his own position. */
    override fun shouldShowSkillButton(player: Player, skillId: Int): ActionAvailability =
        if (_mode.value == Mode.MANAGE_TRANSFER && player.skill == skillId && ogPositionOf(player) != null &&
            !isPlayerSelected(player)
        ) ActionAvailability.YES else ActionAvailability.NO

    private fun subsAvailability(player: Player, benched: Boolean): ActionAvailability {
        val position = positionOf(player)
        val current = position?.let { slots[it] }
        val pendingPosition = toBeSubstitutedPlayerPosition
        val pending = pendingPosition?.let { slots[it] }
        return when {
            !isSubstitutionMode(_mode.value) || current == null || current.isBenched != benched ||
                position == pendingPosition -> ActionAvailability.NO
            pending == null -> ActionAvailability.YES
            pending.isBenched != benched && toBeSubstitutablePlayerPositions.orEmpty().contains(position) ->
                ActionAvailability.YES
            else -> ActionAvailability.DISABLED
        }
    }

    /**
     * Whether [a] and [b] may swap: a goalkeeper only with a goalkeeper; two bench players; or a
     * starter and a bench player when the formation after the swap is one of the compositions.
     */
    private fun canSwap(a: Player, b: Player): Boolean {
        if (a.id == b.id || a.isGk != b.isGk) return false
        if (a.isBenched == b.isBenched) return a.isBenched && !a.isGk
        if (a.skill == b.skill) return true
        val starters = slots.values.filter { !it.isBenched && it.id != a.id && it.id != b.id } +
            listOf(a, b).filter { it.isBenched }
        val formationId = listOf(2, 3, 4).fold(0) { id, skill -> id * 10 + starters.count { it.skill == skill } }
        return compositions.any { it.compId == formationId }
    }

    /** Why [player] can't join the squad now, or null when he can. */
    private fun addError(player: Player): AddPlayerError? = when {
        isPlayerSelected(player) -> AddPlayerError.ALREADY_EXIST
        constraints.slotsForSkills[player.skill] == null -> AddPlayerError.OTHER
        slots.size >= constraints.maxPlayers -> AddPlayerError.PLAYERS_LIMIT
        freeSlots(player.skill).isEmpty() -> AddPlayerError.SKILL_LIMIT
        slots.values.count { it.tId == player.tId } >= constraints.slotsPerTeam -> AddPlayerError.TEAM_LIMIT
        else -> null
    }

    private fun freeSlots(skill: Int): List<PlayerPosition> =
        (0 until (constraints.slotsForSkills[skill] ?: 0)).map { PlayerPosition(skill, it) }.filter { it !in slots }

    /** Into a saved player's slot, the newcomer takes that player's bench place and captaincy. */
    private fun place(position: PlayerPosition, player: Player) {
        val saved = ogSlots[position]
        if (_mode.value == Mode.MANAGE_TRANSFER && saved != null && saved.id != player.id) {
            player.benchPosition = saved.benchPosition
            player.originalBenchPosition = saved.originalBenchPosition
            player.isCaptain = saved.isCaptain
        }
        slots[position] = player
    }

    /** Each skill's starters in their slot order take its first slots, then the bench in order. */
    private fun layout(players: List<Player>) {
        slots.clear()
        constraints.slotsForSkills.forEach { (skill, count) ->
            val ofSkill = players.filter { it.skill == skill }
            (ofSkill.filter { !it.isBenched } + ofSkill.filter { it.isBenched }.sortedBy { it.benchPosition })
                .take(count)
                .forEachIndexed { index, player -> slots[PlayerPosition(skill, index)] = player }
        }
    }

    private fun positionOf(player: Player): PlayerPosition? = slots.entries.firstOrNull { it.value.id == player.id }?.key

    private fun ogPositionOf(player: Player): PlayerPosition? = ogSlots.entries.firstOrNull { it.value.id == player.id }?.key

    private fun captain(): Player? = slots.values.firstOrNull { it.isCaptain == 1 }

    private fun endSubstitution() {
        toBeSubstitutedPlayerPosition = null
        toBeSubstitutablePlayerPositions = null
        if (_initiatedSubstitution.value != null) _initiatedSubstitution.value = null
    }

    /** The count, progress and budget follow each change of the squad. */
    private fun teamChanged() {
        _selectedPlayerCount.value = slots.size
        _progress.value = slots.size * 100 / constraints.maxPlayers.coerceAtLeast(1)
        _budget.value = availableBudget()
    }

    private fun inOrder(map: Map<PlayerPosition, Player>) =
        map.entries.sortedWith(compareBy({ it.key.skill }, { it.key.index })).map { it.key to it.value }

    private companion object {
        val CAPTAIN_MODES = setOf(Mode.CAPTAIN_SELECTION, Mode.SUBSTITUTION, Mode.MANAGE_SUBS, Mode.MANAGE_TRANSFER)

        val NO_CONSTRAINTS = Constraints(
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null,
        )
    }
}
