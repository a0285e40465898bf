package com.bradara.calmetra.uclfantasy.business.domain.gameplay

/**
 * Why a team change (substitution, transfer, captain) failed, as the screens tell it apart: too
 * many players from one club, or any other failure.
 */
sealed class GameplayErrorState {
    object Generic : GameplayErrorState()

    object MoreThan4PlayerSameTeam : GameplayErrorState()
}
