package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel

/** Pairs [MatchDayUiModel] and [UserTeam] for the round message flow. */
private suspend fun requiredDataForRoundMessage(
    matchDay: MatchDayUiModel,
    userTeam: UserTeam
) = Pair(matchDay, userTeam)
