/*
 * Shows the notification settings bottom sheet for a team or a match. Each entry point wraps a
 * NotificationSettingsArguments value in the sheet's fragment builder and sets the builder's
 * bundle as the fragment's arguments. It then shows the sheet on the caller's FragmentManager
 * instead of going through a Navigator. Only the match variant reads state: the saved team ids
 * from TeamsPreferences decide which argument type it builds.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.bradara.euro2016.R
import com.bradara.feature.core.navigation.MatchNotificationSettingsArguments
import com.bradara.feature.core.navigation.MixedTeamsNotificationSettingsArguments
import com.bradara.feature.core.navigation.NotificationSettingsArguments
import com.bradara.feature.core.navigation.TeamNotificationSettingsArguments
import com.bradara.feature.core.navigation.TeamNotificationSettingsOpener
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.ucl.ui.notifications.TeamNotificationSettingsBottomSheetFragment
import com.bradara.ucl.ui.notifications.TeamNotificationSettingsBottomSheetFragmentBuilder
import javax.inject.Singleton

@Singleton
class TeamNotificationSettingsPanelOpenerImpl @Inject constructor(
    private val teamsPreferences: TeamsPreferences,
) : TeamNotificationSettingsOpener {

    /**
     * Opens the plain team sheet with a null subtitle, for callers that have no standings context.
     */
    override fun openNotificationSettings(
        fragmentManager: FragmentManager,
        teamId: String,
        teamName: String,
    ) {
        val notificationSettingsArguments = TeamNotificationSettingsArguments(
            teamId = teamId,
            teamName = teamName,
            subtitle = null,
        )
        val builder = TeamNotificationSettingsBottomSheetFragmentBuilder(notificationSettingsArguments)
        val teamNotificationSettingsBottomSheetFragment = TeamNotificationSettingsBottomSheetFragment().apply {
            arguments = builder.bundle
        }
        teamNotificationSettingsBottomSheetFragment.show(fragmentManager, null)
    }

    /**
     * The team's sheet under the given subtitle; no sheet argument holds the standings values.
     */
    override fun openTeamNotificationSettings(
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
    ) {
        // The arguments are passed positionally as teamId, teamName and subtitle, the same order
        // the first method names explicitly.
        val builder = TeamNotificationSettingsBottomSheetFragmentBuilder(TeamNotificationSettingsArguments(teamId, teamName, subtitle))
        // These are the same build-and-show steps as openNotificationSettings, chained into one
        // expression.
        TeamNotificationSettingsBottomSheetFragment().apply { arguments = builder.bundle }.show(fragmentManager, null)
    }

    /**
     * A match's sheet: the saved team(s) among its two, else the match itself. The match detail
     * screen (not built yet) opens it; matchNumber and round have no field in the built arguments.
     * Its JVM name differs, as its parameter types are the interface method's.
     */
    @JvmName("openMatchNotificationSettings")
    fun openTeamNotificationSettings(
        context: Context,
        fragmentManager: FragmentManager,
        homeTeamId: String,
        homeTeamName: String,
        awayTeamId: String,
        awayTeamName: String,
        matchId: String,
        competitionId: String,
        matchNumber: Int?,
        round: String?
    ) {
        // The saved ids are read on every call, so the choice below reflects the preferences at
        // the moment the sheet opens.
        val teamIds = teamsPreferences.getAllTeamIds()
        // The arguments depend on which of the two teams are among the saved teams
        val notificationSettingsArguments: NotificationSettingsArguments = when {
            // This branch must come first; otherwise the home branch would also catch a match
            // where both teams are saved.
            homeTeamId in teamIds && awayTeamId in teamIds -> {
                // The mixed case lists the home team before the away team and carries no team
                // names.
                MixedTeamsNotificationSettingsArguments(
                    teamIds = listOf(homeTeamId, awayTeamId),
                    subtitle = context.getString(R.string.core_lib_notification_subtitle_mixed_teams),
                )
            }
            homeTeamId in teamIds -> {
                TeamNotificationSettingsArguments(
                    teamId = homeTeamId,
                    teamName = homeTeamName,
                    subtitle = String.format(context.getString(R.string.core_lib_notification_subtitle_team), homeTeamName),
                )
            }
            awayTeamId in teamIds -> {
                TeamNotificationSettingsArguments(
                    teamId = awayTeamId,
                    teamName = awayTeamName,
                    subtitle = String.format(context.getString(R.string.core_lib_notification_subtitle_team), awayTeamName),
                )
            }
            else -> {
                // When neither team is saved, the sheet is for the match itself. Season and phase
                // stay null because this method receives neither.
                MatchNotificationSettingsArguments(
                    matchId = matchId,
                    competitionId = competitionId,
                    seasonYear = null,
                    phase = null,
                    subtitle = context.getString(R.string.core_lib_notification_subtitle_match),
                )
            }
        }
        // From here the steps match the other two methods; only the concrete argument type
        // differs.
        val builder = TeamNotificationSettingsBottomSheetFragmentBuilder(notificationSettingsArguments)
        val teamNotificationSettingsBottomSheetFragment = TeamNotificationSettingsBottomSheetFragment().apply {
            arguments = builder.bundle
        }
        // With a null tag, the sheet cannot later be looked up by tag in the FragmentManager.
        teamNotificationSettingsBottomSheetFragment.show(fragmentManager, null)
    }
}
