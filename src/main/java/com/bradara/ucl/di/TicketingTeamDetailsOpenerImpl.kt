/*
 * Opens a ticketing team detail screen. The article detail params and the team go into
 * TicketingTeamDetailComposeFragmentBuilder, and the fragment it builds is attached through the
 * Navigator. The class is marked @Singleton, so one opener and its Navigator serve the whole app
 * component.
 */
package com.bradara.ucl.di

import javax.inject.Inject

import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.TicketingTeamDetailsOpener
import com.bradara.ucl.ui.ticketing.TicketingTeamDetailComposeFragmentBuilder

import javax.inject.Singleton

@Singleton
class TicketingTeamDetailsOpenerImpl @Inject constructor(
    private val navigator: Navigator
) : TicketingTeamDetailsOpener {
    override fun openTeamDetails(
        params: ArticleDetailParams,
        team: Team
    ) {
        navigator.attachFragment(TicketingTeamDetailComposeFragmentBuilder(params, team).build())
    }
}
