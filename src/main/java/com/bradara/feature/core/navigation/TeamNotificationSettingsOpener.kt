/*
 * Contract with two ways into team notification settings; the second also takes competition,
 * season, phase, group, position and subtitle.
 */
package com.bradara.feature.core.navigation

import android.content.Context
import androidx.fragment.app.FragmentManager

interface TeamNotificationSettingsOpener {
    fun openNotificationSettings(
        fragmentManager: FragmentManager,
        teamId: String,
        teamName: String
    )

    /**
     * position is the only nullable argument here.
     */
    fun openTeamNotificationSettings(
        context: Context,
        fragmentManager: FragmentManager,
        teamId: String,
        teamName: String,
        competitionId: String,
        season: String,
        phase: String,
        group: String,
        position: Int?,
        subtitle: String,
    )
}
