/*
 * Opens team details from ArticleDetailParams and a Team.
 */
package com.bradara.feature.core.navigation

import com.bradara.feature.common.api.competition.models.team.Team

interface TicketingTeamDetailsOpener {
    fun openTeamDetails(params: ArticleDetailParams, team: Team)
}
