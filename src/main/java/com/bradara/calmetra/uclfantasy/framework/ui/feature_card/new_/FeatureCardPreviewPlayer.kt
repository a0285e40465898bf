package com.bradara.calmetra.uclfantasy.framework.ui.feature_card.new_

import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerQStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.interactor.feature_card.FCPlayer

/** A sample player for the feature cards' previews. */
fun getDummy(): FCPlayer = FCPlayer(
    id = "1",
    teamId = "1",
    skill = 4,
    displayName = "Player",
    isTeamPlayed = 0,
    points = 6,
    benchPosition = 0,
    isCaptain = 0,
    playerImageUrl = "",
    jerseyUrl = "",
    playerStatus = PlayerStatusEnum.ACTIVE,
    livePlayerPoint = 6,
    bestValue = 0.0,
    isRedCard = 0,
    autoSubsFlag = 0,
    price = 8.0,
    upcomingMatchTeamCode = null,
    upcomingMatchAwayHomeInfo = null,
    qStatus = PlayerQStatusEnum.UNKNOWN,
)
