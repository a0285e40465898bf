package com.bradara.feature.stats.comparison.data

import com.bradara.feature.common.datamodels.general.PreferencesTeam
import kotlinx.coroutines.flow.Flow

/**
 * The app's team preferences that the stats comparison reads.
 */
interface IMyTeamsPreferences {
    /** The followed teams, again on each change. */
    fun getTeamNotificationFollowing(): Flow<List<PreferencesTeam>>
}
