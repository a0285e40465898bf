/*
 * Exposes a TeamService through ITeamServiceCoroutine as its overriding property.
 */
package com.bradara.ucl.di

import com.bradara.android.core.rest.service.TeamService
import com.bradara.feature.playerpages.api.model.ITeamServiceCoroutine

class TeamServiceCoroutineImpl(override val teamService: TeamService) : ITeamServiceCoroutine
