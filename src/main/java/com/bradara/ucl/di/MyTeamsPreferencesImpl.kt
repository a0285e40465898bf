/*
 * Adapts FollowedTeamsController to IMyTeamsPreferences by handing out the controller's
 * notificationFollowingFlow as the team notification following stream.
 */
package com.bradara.ucl.di

import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.stats.comparison.data.IMyTeamsPreferences

class MyTeamsPreferencesImpl(
    private val followedTeamsController: FollowedTeamsController
) : IMyTeamsPreferences {
    override fun getTeamNotificationFollowing() = followedTeamsController.notificationFollowingFlow
}
