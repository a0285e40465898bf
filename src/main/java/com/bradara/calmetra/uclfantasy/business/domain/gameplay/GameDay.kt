package com.bradara.calmetra.uclfantasy.business.domain.gameplay

import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import java.io.Serializable

/**
 * The game days of the tournament: the current and the first upcoming game day, the first upcoming
 * match day, and each match day's state keyed by its id, in the order the feed lists them.
 */
data class GameDay(
    val cuGdid: Int?,
    val ftGdid: Int?,
    val ftMdid: Int?,
    val mdDetails: Map<String, MatchDayDetail>
) : Serializable

/**
 * One match day: its state ([FixtureStates] value), its phase and the points it gave, if any yet.
 */
data class MatchDayDetail(
    val mds: Int?,
    val phId: Int?,
    val pts: Int?
) : Serializable

fun MatchDayDetail.isLive(): Boolean = mds == FixtureStates.LIVE.value

fun MatchDayDetail.isTransfer(): Boolean = mds == FixtureStates.TRANSFER.value

/**
 * A tournament is live while any of its match days is.
 */
fun GameDay.isLive(): Boolean = mdDetails.values.any { it.isLive() }

/**
 * The state that the match day's `mds` names, or null for a value that names none.
 */
fun MatchDayDetail.getFixtureState(): FixtureStates? = FixtureStates.entries.firstOrNull { it.value == mds }

/**
 * The team name can be edited until the first match that the user's players are involved in
 * (the game's canEditTeamName / canNotEditTeamName texts): while every matchday of the game days is
 * still open for transfers. No game days (not loaded yet) means not editable.
 */
fun GameDay?.isTeamNameEditable(): Boolean =
    this != null && mdDetails.values.all { it.mds == FixtureStates.TRANSFER.value }
