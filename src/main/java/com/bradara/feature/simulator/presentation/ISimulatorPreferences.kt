package com.bradara.feature.simulator.presentation

import com.bradara.feature.common.datamodels.general.PreferencesTeam
import kotlinx.coroutines.flow.Flow

/**
 * The app's team preferences that the simulator reads.
 */
interface ISimulatorPreferences {
    /** The followed teams, again on each change. */
    fun getTeamNotificationFollowing(): Flow<List<PreferencesTeam>>
}
