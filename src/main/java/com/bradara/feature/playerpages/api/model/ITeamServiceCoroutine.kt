package com.bradara.feature.playerpages.api.model

import com.bradara.android.core.rest.service.TeamService

/**
 * Hands player pages the app's TeamService.
 */
interface ITeamServiceCoroutine {
    val teamService: TeamService
}
