/*
 * Gives the home feed repository the ids of followed teams whose gender is among the selected
 * competition's genders, but only when there are at most three. For example, two matching teams
 * give both ids, while four give an empty list.
 */
package com.bradara.ucl.di

import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.homefeed.data.repository.config.IHomeFeedRepositoryConfig

class HomeFeedRepositoryConfig(
    private val followedTeamsController: FollowedTeamsController,
    private val competitionSwitcher: CompetitionSwitcher
) : IHomeFeedRepositoryConfig {
    override fun getFeedItems(): List<String> {
        val favTeams = followedTeamsController.getFollowedTeams()
            .filter {
                competitionSwitcher.getSelectedCompetition().gender.contains(it.gender)
            }
            .map { it.id }

        return if (favTeams.size <= 3) {
            favTeams
        } else emptyList()
    }
}
