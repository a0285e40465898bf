package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay

/** Fetches the gameday of the viewed user and updates the state with it. */
internal suspend fun MVIOtherUserTeamViewModel.refreshOpponentGameDay() {
    // Without a guid of the viewed user nothing is fetched and the stored gameday stays as it was.
    val id = currentState.otherUserLeaderboardItemBundle?.guid ?: return
    val updatedGameDay = fetchOpponentGameDay(id)
    setState { withGameDay(updatedGameDay) }
}

/** Returns a copy of the state with [gameDay] applied. */
internal fun OtherUserTeamUiState.withGameDay(gameDay: GameDay?): OtherUserTeamUiState =
    copy(opponentGameDay = gameDay)
