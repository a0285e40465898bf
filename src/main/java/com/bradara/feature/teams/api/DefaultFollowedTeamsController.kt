/*
 * Keeps the favourite and followed team lists per gender through TeamsPreferences, and the team
 * and match push channel items through PushPreferences and PushChannelManager. Plain reads pass
 * straight to the preferences, while a whole-list write saves the list, refreshes the push channel
 * list and then reports to tracking. The single-team methods first check whether the team is in
 * the other list and, if so, make a one-call move. Otherwise they add or remove the team in a
 * list, can queue a pending-sync entry for the server and adjust the team's push channel items.
 * Channel items are stored as JSON maps keyed by team or match id.
 */
package com.bradara.feature.teams.api

import android.content.SharedPreferences
import com.bradara.android.core.util.trackFavTeams
import com.bradara.android.core.util.trackInterestedTeams
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.common.datamodels.general.TeamDataModel
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.feature.core.push.PushChannelManager
import com.bradara.feature.core.push.PushPreferences
import com.bradara.feature.core.push.channel.MatchChannel
import com.bradara.feature.core.push.channel.PushChannel
import com.bradara.feature.core.push.channel.TeamChannel
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class DefaultFollowedTeamsController @Inject constructor(
    private val pushPreferences: PushPreferences,
    private val pushChannelManager: PushChannelManager,
    private val teamsPreferences: TeamsPreferences,
    @TeamChannel private val teamPushChannels: Set<@JvmSuppressWildcards PushChannel>,
    @MatchChannel private val matchPushChannels: Set<@JvmSuppressWildcards PushChannel>
) : FollowedTeamsController {
    override val notificationFollowingFlow: Flow<List<PreferencesTeam>> = callbackFlow {
        // The listener ignores which key changed, so every callback re-reads and emits the whole
        // followed list.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(getFollowedTeams()) }
        // The first emission gives a new collector the current list before any preference changes.
        trySend(getFollowedTeams())
        registerPreferenceListener(listener)
        // callbackFlow requires awaitClose; it keeps the flow open until the collector cancels and
        // then unregisters that collector's own listener.
        awaitClose { unregisterPreferenceListener(listener) }
    }

    override fun getFollowedTeams(): List<PreferencesTeam> = teamsPreferences.getAllFollowedTeams()

    override fun getFollowedTeamsByGender(gender: Gender): List<PreferencesTeam> = teamsPreferences.getFollowedTeams(gender)

    /**
     * True when the team suggestions of the gender were dismissed for the season (the teams are
     * picked for it).
     */
    override fun isTeamFollowed(gender: Gender, season: String) = teamsPreferences.isSuggestionDismissed(gender, season)

    override fun registerPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) = teamsPreferences.registerListener(listener)

    /**
     * Dismisses the (men's) team suggestions for the season, as the club onboarding does when it
     * ends.
     */
    override fun removeFollowedTeam(season: String) = teamsPreferences.dismissSuggestion(Gender.MALE, season)

    /** Moves the team to the followed list (out of the favourites). */
    override fun setTeamFollowed(team: PreferencesTeam, isFollowed: Boolean) = teamsPreferences.followTeam(team, isFollowed)

    override fun getFavouriteTeamsByGender(gender: Gender): List<PreferencesTeam> = teamsPreferences.getFavouriteTeams(gender)

    /** Moves the team to the favourites (out of the followed list). */
    override fun setTeamPinned(team: PreferencesTeam, isPinned: Boolean) = teamsPreferences.addFavouriteTeam(team, isPinned)

    /**
     * Each of the single-team methods below that saves a list calls either this method or
     * setFollowedTeams, so every such save also refreshes push channels and tracking.
     */
    override fun setFavouriteTeams(gender: Gender, teams: List<PreferencesTeam>, syncWithServer: Boolean) {
        teamsPreferences.saveFavouriteTeams(gender, teams, syncWithServer)
        pushChannelManager.updatePushChannelList()
        trackInterestedTeams(teams, gender)
    }

    /** The first favourite team, if any. */
    override fun getSelectedTeamId(): String? = teamsPreferences.getFavouriteTeamIds().firstOrNull()

    override fun unregisterPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) = teamsPreferences.unregisterListener(listener)

    /**
     * Makes the known team (favourite or followed) with this id the gender's only favourite; a
     * null or unknown id clears the gender's favourites.
     */
    override fun setFavouriteTeamId(gender: Gender, teamId: String?) = teamsPreferences.saveFavouriteTeams(
        gender,
        (teamsPreferences.getFavouriteTeams(gender) + teamsPreferences.getFollowedTeams(gender))
            .filter { it.id == teamId }
            .take(1),
        false
    )

    override fun setFollowedTeams(gender: Gender, teams: List<PreferencesTeam>, syncWithServer: Boolean) {
        teamsPreferences.saveFollowedTeams(gender, teams, syncWithServer)
        pushChannelManager.updatePushChannelList()
        trackFavTeams(teams, gender)
    }

    override fun getFavouriteTeams(): List<PreferencesTeam> = teamsPreferences.getAllFavouriteTeams()

    /**
     * PreferencesTeam.fromTeam can yield null, and then nothing is stored; otherwise the team is
     * selected with server sync on.
     */
    override fun followTeam(selectedTeam: TeamDataModel) {
        val teamPreferences = PreferencesTeam.fromTeam(selectedTeam)
        if (teamPreferences != null) {
            setTeamSelected(teamPreferences, true)
        }
    }

    /**
     * Example: if team 7 is in the gender's followed list, it is moved with addFavouriteTeam and
     * the method ends. If 7 is already a favourite, nothing changes. Otherwise the favourites [3]
     * become [3, 7].
     */
    override fun setTeamSelected(team: PreferencesTeam, syncWithServer: Boolean) {
        val followedTeams = teamsPreferences.getFollowedTeams(team.gender)
        if (followedTeams.isNotEmpty()) {
            //will be moving team from followed to favourites
            if (followedTeams.any { it.id == team.id }) {
                // This early return skips the pending-sync entry and the push channel sync at the
                // end, and syncWithServer goes to addFavouriteTeam instead.
                teamsPreferences.addFavouriteTeam(team, syncWithServer)
                return
            }
        }

        val favouriteTeams = teamsPreferences.getFavouriteTeams(team.gender).toMutableList()

        if (favouriteTeams.isNotEmpty()) {
            if (favouriteTeams.any { it.id == team.id }) {
                // The team is already present, so nothing is saved, queued or subscribed, and a
                // repeat call changes nothing.
                return
            }
        }

        favouriteTeams.add(team)
        // The server sync flag is false here; when syncWithServer is true, this one team is queued
        // through addPendingSync below instead.
        setFollowedTeams(team.gender, favouriteTeams.toList(), false)

        if (syncWithServer) {
            teamsPreferences.addPendingSync(listOf(team.id), TeamsPreferences.PendingSyncStatus.SET_FAV)
        }
        // This runs whether or not syncWithServer is set.
        syncTeamPushChannels(team.id)
    }

    /**
     * Looks up the match id across the match push channels; getTeamStatusMap does the same for a
     * team id over the team channels.
     */
    override fun getTeamOrderMap(matchId: String): Map<String, Boolean> = pushPreferences.getFilteredItems(
        matchId,
        matchPushChannels
    )

    override fun updateTeamStatus(matchId: String, channel: String, enabled: Boolean) {
        // This reads, changes and rewrites one channel's map. Example: {"m1": true} with m2 set to
        // false is saved as {"m1": true, "m2": false}. An existing entry for the id is
        // overwritten.
        val disabledList = pushPreferences.getChannelItems(channel).toMutableMap()
        disabledList[matchId] = enabled
        pushPreferences.saveChannelItems(
            channel,
            Json.encodeToString(disabledList.toMap())
        )
        // The push channel list is refreshed only after the new map is stored.
        pushChannelManager.updatePushChannelList()
    }

    /**
     * The teams replace the gender's favourites and are synced with the server.
     */
    override fun replaceTeamsForGender(selectedTeams: List<PreferencesTeam>, gender: Gender) = setFavouriteTeams(
        gender,
        selectedTeams,
        true
    )

    override fun getTeamStatusMap(teamId: String): Map<String, Boolean> = pushPreferences.getFilteredItems(
        teamId,
        teamPushChannels
    )

    /**
     * This mirrors setTeamSelected with the lists swapped: a team that is a favourite moves with
     * followTeam, a team that is already followed is left alone, and otherwise it is appended,
     * queued as SET_FOL when syncing and added to the push channels.
     */
    override fun setTeamEnabled(team: PreferencesTeam, syncWithServer: Boolean) {
        val favouriteTeams = teamsPreferences.getFavouriteTeams(team.gender)
        if (favouriteTeams.isNotEmpty()) {
            //will be moving team from favourites to followed
            if (favouriteTeams.any { it.id == team.id }) {
                teamsPreferences.followTeam(team, syncWithServer)
                return
            }
        }

        val followedTeams = teamsPreferences.getFollowedTeams(team.gender).toMutableList()

        if (followedTeams.isNotEmpty()) {
            if (followedTeams.any { it.id == team.id }) {
                return
            }
        }

        followedTeams.add(team)
        // The server sync flag is false here; when syncWithServer is true, only this team's
        // SET_FOL entry is queued below.
        setFavouriteTeams(team.gender, followedTeams.toList(), false)

        if (syncWithServer) {
            teamsPreferences.addPendingSync(listOf(team.id), TeamsPreferences.PendingSyncStatus.SET_FOL)
        }
        syncTeamPushChannels(team.id)
    }

    override fun setTeamMuted(team: PreferencesTeam, syncWithServer: Boolean) {
        val followedTeams = teamsPreferences.getFollowedTeams(team.gender).toMutableList()
        // removeAll is true only if some entry had this id, so for a team that is not followed,
        // nothing is saved, queued or unsubscribed. Example: followed [3, 7] with 7 muted saves
        // [3].
        if (followedTeams.removeAll { it.id == team.id }) {
            setFavouriteTeams(team.gender, followedTeams.toList(), false)

            if (syncWithServer) {
                teamsPreferences.addPendingSync(
                    listOf(team.id),
                    TeamsPreferences.PendingSyncStatus.REMOVE
                )
            }
            // The team id is removed from both the team and the match channels.
            unsubscribeFromPush(teamPushChannels + matchPushChannels, team.id)
        }
    }

    override fun setTeamHighlighted(team: PreferencesTeam, syncWithServer: Boolean) {
        val favouriteTeams = teamsPreferences.getFavouriteTeams(team.gender).toMutableList()
        // This is the favourites counterpart of setTeamMuted: favourites [3, 7] with 7 removed
        // leave [3], saved with server sync off.
        if (favouriteTeams.removeAll { it.id == team.id }) {
            setFollowedTeams(team.gender, favouriteTeams.toList(), false)

            if (syncWithServer) {
                teamsPreferences.addPendingSync(
                    listOf(team.id),
                    TeamsPreferences.PendingSyncStatus.REMOVE
                )
            }
            // As in setTeamMuted, both channel sets are cleared of the team id.
            unsubscribeFromPush(teamPushChannels + matchPushChannels, team.id)
        }
    }

    // Takes the team out of each channel's items and resends the channel tags
    private fun unsubscribeFromPush(channels: Set<PushChannel>, teamId: String) {
        channels.forEach { channel ->
            val items = pushPreferences.getChannelItems(channel.channelName)
            // Only channels that hold the id are rewritten. Example: {"7": true, "9": false} minus
            // "7" is saved as {"9": false}.
            if (teamId in items) {
                pushPreferences.saveChannelItems(channel.channelName, Json.encodeToString(items - teamId))
            }
        }
        // The list is refreshed once after the loop, even when no channel changed.
        pushChannelManager.updatePushChannelList()
    }

    // Stores the team in every team push channel unless it is already known there
    fun syncTeamPushChannels(teamId: String) {
        if (!pushPreferences.containsItems(teamId, teamPushChannels)) {
            teamPushChannels.forEach {
                // The third argument is whether the channel's tag is set in pushTagPreferences,
                // read separately for each team channel.
                pushChannelManager.updateChannelItem(
                    teamId,
                    it.channelName,
                    pushChannelManager.pushTagPreferences.isTagSet(it.channelName)
                )
            }
        }
    }
}
