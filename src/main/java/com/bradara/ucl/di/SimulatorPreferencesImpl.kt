/*
 * Adapts FollowedTeamsController to ISimulatorPreferences. The team notification following value
 * is the controller's notificationFollowingFlow, read on each call.
 */
package com.bradara.ucl.di

import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.simulator.presentation.ISimulatorPreferences

class SimulatorPreferencesImpl(
    private val followedTeamsController: FollowedTeamsController
) : ISimulatorPreferences {
    override fun getTeamNotificationFollowing() = followedTeamsController.notificationFollowingFlow
}
