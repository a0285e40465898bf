package com.bradara.calmetra.uclfantasy.business.domain.teammanger

import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import java.io.Serializable

/**
 * A slot on the pitch: the position's skill id and the slot's index among that skill's slots.
 */
data class PlayerPosition(val skill: Int, val index: Int) : Serializable

/**
 * A player in a transfer and the slot he leaves or takes; no player while the slot is open.
 */
data class PlayerAndPosition(val player: Player?, val position: PlayerPosition?) : Serializable

/**
 * Whether an action on a player is offered: yes, shown but not possible now, or not at all.
 */
enum class ActionAvailability {
    YES,
    DISABLED,
    NO
}

/**
 * Why a player can't join the team: already in it, his position's slots full, too many from his
 * club, the squad full, or another reason such as the budget.
 */
enum class AddPlayerError {
    ALREADY_EXIST,
    SKILL_LIMIT,
    TEAM_LIMIT,
    PLAYERS_LIMIT,
    OTHER
}

/**
 * The outcome of adding or removing a player: the slot it concerned, or why it failed.
 */
data class PlayerChangeResult(
    val success: Boolean,
    val position: PlayerPosition? = null,
    val error: AddPlayerError? = null
)
