/*
 * Works out which of the match's two teams a live-blog event is credited to. It takes the team id
 * from the FSP event before the plain event, and swaps sides for own goals.
 */
package com.bradara.android.core.component.eidosliveblog.matchevent.bold

import com.bradara.android.core.helper.MatchWrapper
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.features.eidos.api.models.selritia.PostEvent
import com.bradara.features.eidos.api.models.selritia.PostFspEvent

object InfoEventDataMapper {

    fun resolveEventTeam(
        fspEvent: PostFspEvent?,
        event: PostEvent?,
        matchWrapper: MatchWrapper,
    ): TeamDataModel? {
        // An id that matches neither team gives null. For example, an own goal carrying the home
        // team's id returns the away team.
        val eventTeamId = fspEvent?.idTeam ?: event?.idTeam

        val isOwnGoal = (fspEvent?.type == PostFspEvent.Type.GOAL && fspEvent.subType == PostFspEvent.SubType.OWN) ||
            (event?.type == PostEvent.Type.GOAL && event.subType == PostEvent.SubType.OWN_GOAL)

        // An own goal is attributed to the opposing team
        return when {
            eventTeamId == matchWrapper.matchData.homeTeam.id ->
                if (isOwnGoal) matchWrapper.matchData.awayTeam else matchWrapper.matchData.homeTeam

            eventTeamId == matchWrapper.matchData.awayTeam.id ->
                if (isOwnGoal) matchWrapper.matchData.homeTeam else matchWrapper.matchData.awayTeam

            else -> null
        }
    }
}
