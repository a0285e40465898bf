/*
 * Converts an API TeamPlayer into a TeamPlayerModel by building its team and player data models.
 * It returns null when either conversion yields null, so callers must handle a missing result.
 */
package com.bradara.android.core.ui.player

import com.bradara.android.core.component.data.PlayerDataModelImpl
import com.bradara.android.core.component.data.TeamPlayerModel
import com.bradara.android.core.component.data.TeamPlayerModelImpl
import com.bradara.feature.common.api.competition.models.TeamPlayer
import com.bradara.feature.match.ui.data.legacy.TeamDataModelImpl

internal object LoadTeamPlayerHeaderMapper : Function1<TeamPlayer, TeamPlayerModel?> {
    override fun invoke(teamPlayer: TeamPlayer): TeamPlayerModel? {
        val teamData = TeamDataModelImpl.fromTeam(teamPlayer.team, null, null)
        val player = PlayerDataModelImpl.fromPlayer(teamPlayer.player)
        // Both parts are required, and one null part discards the other.
        return if (teamData != null && player != null) TeamPlayerModelImpl(player, teamData) else null
    }
}
