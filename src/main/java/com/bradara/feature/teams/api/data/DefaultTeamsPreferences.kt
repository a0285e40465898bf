/*
 * Stores each gender's favourite and followed teams in SharedPreferences as sets of JSON strings,
 * along with a map of team ids waiting to be synced and the seasons whose suggestions were
 * dismissed per gender. The save methods drop entries that repeat an id, and when asked they
 * record the ids through addPendingSync. That method moves an id out of any other status bucket
 * before adding it to its own. addFavouriteTeam and followTeam are built from these getters and
 * savers to move one team between a gender's two lists. Outside listeners share a single
 * registered adapter.
 */
package com.bradara.feature.teams.api.data

import javax.inject.Inject
import android.content.SharedPreferences
import androidx.core.content.edit
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.preferences.data.TeamsPreferences
import com.bradara.feature.core.push.PreferenceChangeFilter
import com.bradara.feature.core.utils.serialization.JsonSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * Every public method reads or writes sharedPreferences directly and keeps no cached copy, so each
 * call sees the latest stored value.
 */
public class DefaultTeamsPreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences
) : TeamsPreferences {

    /**
     * Callers added through registerListener; the adapter fans each change out to all of them.
     */
    private val listeners = mutableListOf<SharedPreferences.OnSharedPreferenceChangeListener>()

    /**
     * Kept in a field because SharedPreferences holds its listeners only weakly, so an adapter
     * with no strong reference could be collected and stop delivering changes.
     */
    private var preferenceListenerAdapter: SharedPreferences.OnSharedPreferenceChangeListener? =
        null

    override fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.add(listener)

        // Only one adapter is ever registered with SharedPreferences, and it passes each change
        // on to every listener in the list.
        if (preferenceListenerAdapter == null) {
            // The list is copied before dispatch so a listener that unregisters itself during the
            // callback does not change the list while it is being iterated.
            preferenceListenerAdapter = PreferenceChangeFilter(
                SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->
                    listeners.toList().forEach { it.onSharedPreferenceChanged(prefs, key) }
                }
            )
            sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListenerAdapter)
        }
    }

    override fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.remove(listener)

        // The adapter is detached only once the last listener is gone. The next registerListener
        // then builds and registers a fresh one.
        if (listeners.isEmpty() && preferenceListenerAdapter != null) {
            sharedPreferences.unregisterOnSharedPreferenceChangeListener(preferenceListenerAdapter)
            preferenceListenerAdapter = null
        }
    }

    override fun saveFavouriteTeams(
        gender: Gender,
        teams: List<PreferencesTeam>,
        isFollowTeam: Boolean
    ) {
        // Each gender has its own key, so saving one gender never touches the other's favourites.
        val key = when (gender) {
            Gender.MALE -> PREF_FAVOURITE_TEAM
            Gender.FEMALE -> PREF_FAVOURITE_TEAM_WOMEN
        }

        val newFavTeams = mutableListOf<PreferencesTeam>()
        val teamIds = mutableSetOf<String>()
        // The first team with a given id wins. For example, [A(id 1), B(id 1), C(id 2)] is stored
        // as A and C.
        teams.forEach {
            if (teamIds.add(it.id)) {
                newFavTeams.add(it)
            }
        }

        val serializedTeams = newFavTeams.map { Json.encodeToString(it) }
        val serializedTeamsSet = serializedTeams.toSet()

        // The whole set replaces the previous value, so an empty list clears that gender's
        // favourites. Teams are read back in the order of the returned set, not the saved order.
        sharedPreferences.edit { putStringSet(key, serializedTeamsSet) }

        if (isFollowTeam) {
            // Ids come from the input list before duplicates are removed, but addPendingSync puts
            // them into a set, so repeats collapse there.
            val ids = teams.map { it.id }
            addPendingSync(ids, TeamsPreferences.PendingSyncStatus.SET_FAV)
        }
    }

    /**
     * Returns an empty list when nothing is stored.
     */
    override fun getFavouriteTeams(gender: Gender): List<PreferencesTeam> {
        val key = when (gender) {
            Gender.MALE -> PREF_FAVOURITE_TEAM
            Gender.FEMALE -> PREF_FAVOURITE_TEAM_WOMEN
        }

        // An entry that fails to decode is skipped, so the rest of the gender still reads.
        try {
            // The set returned by getStringSet is only read and mapped into a new list, never
            // modified.
            val serializedTeams = sharedPreferences.getStringSet(key, mutableSetOf()) ?: emptySet()
            return serializedTeams.mapNotNull {
                try {
                    JsonSerializer.json.decodeFromString<PreferencesTeam>(it)
                } catch (exception: Exception) {
                    Timber.e("Error serializing the gender from local")
                    null
                }
            }.toList()
        } catch (exception: Exception) {
            Timber.e("Error serializing the gender from local")
        }
        return listOf()
    }

    override fun getAllFavouriteTeams(): List<PreferencesTeam> {
        val favouriteTeams = mutableListOf<List<PreferencesTeam>>()
        Gender.entries.forEach {
            favouriteTeams.add(getFavouriteTeams(it))
        }
        return favouriteTeams.flatten()
    }

    /**
     * Moves a team into the favourites of its own gender and takes it out of that gender's
     * followed list. If the id is already a favourite, the existing entry is kept and the new one
     * is dropped by the id de-duplication.
     */
    override fun addFavouriteTeam(team: PreferencesTeam, isFollowTeam: Boolean) {
        // get favourite teams of related gender to the team
        val favouriteTeams = getFavouriteTeams(team.gender).toMutableList()

        // add the team to favourites team list
        favouriteTeams.add(team)

        // save new list to local
        saveFavouriteTeams(team.gender, favouriteTeams, false)

        // get following teams of related gender to the team
        val followingTeams = getFollowedTeams(team.gender).toMutableList()

        // remove the team from related following team list
        followingTeams.filter { it.gender == team.gender }
        // Matching is by id only, so a followed entry with the same id but other fields is removed
        // too.
        followingTeams.removeAll { it.id == team.id }

        // save new list to local
        saveFollowedTeams(team.gender, followingTeams, false)
        // The saves above pass false so the whole list is not queued; only this one team's id is
        // queued for sync.
        if (isFollowTeam) {
            addPendingSync(listOf(team.id), TeamsPreferences.PendingSyncStatus.SET_FAV)
        }
    }

    /**
     * The mirror of addFavouriteTeam: the team leaves its gender's favourites and joins its
     * followed list, and only its id is queued as SET_FOL.
     */
    override fun followTeam(team: PreferencesTeam, isFollowTeam: Boolean) {
        // get favourite teams of related gender to the team
        val favouriteTeams = getFavouriteTeams(team.gender).toMutableList()

        // remove the team from related favourite list
        favouriteTeams.removeAll { it.id == team.id }

        // save new list to local
        saveFavouriteTeams(team.gender, favouriteTeams, false)

        // get related following teams of related gender to the team
        val followingTeams = getFollowedTeams(team.gender).toMutableList()

        // add the team to following list
        followingTeams.add(team)

        // save new list to local
        saveFollowedTeams(team.gender, followingTeams, false)

        if (isFollowTeam) {
            addPendingSync(listOf(team.id), TeamsPreferences.PendingSyncStatus.SET_FOL)
        }
    }

    /**
     * Works like saveFavouriteTeams but on the followed keys, and queues ids as SET_FOL.
     */
    override fun saveFollowedTeams(
        gender: Gender,
        teams: List<PreferencesTeam>,
        isFollowTeam: Boolean
    ) {
        val key = when (gender) {
            Gender.MALE -> PREF_FOLLOWED_TEAMS
            Gender.FEMALE -> PREF_FOLLOWED_TEAMS_WOMEN
        }

        val newFollowingTeams = mutableListOf<PreferencesTeam>()
        val teamIds = mutableSetOf<String>()
        teams.forEach {
            if (teamIds.add(it.id)) {
                newFollowingTeams.add(it)
            }
        }

        val serializedTeams = newFollowingTeams.map { Json.encodeToString(it) }
        val serializedTeamsSet = serializedTeams.toSet()

        sharedPreferences.edit { putStringSet(key, serializedTeamsSet) }

        if (isFollowTeam) {
            val ids = teams.map { it.id }
            addPendingSync(ids, TeamsPreferences.PendingSyncStatus.SET_FOL)
        }
    }

    /**
     * Any entry that fails to decode throws out of this method, and so out of getAllFollowedTeams
     * and the id getters built on it.
     */
    override fun getFollowedTeams(gender: Gender): List<PreferencesTeam> {
        val key = when (gender) {
            Gender.MALE -> PREF_FOLLOWED_TEAMS
            Gender.FEMALE -> PREF_FOLLOWED_TEAMS_WOMEN
        }
        val serializedTeams = sharedPreferences.getStringSet(key, mutableSetOf()) ?: emptySet()

        return serializedTeams
            .map { JsonSerializer.json.decodeFromString<PreferencesTeam>(it) }
            .toList()
    }

    /**
     * Goes through the genders in Gender.entries order and concatenates each gender's list.
     */
    override fun getAllFollowedTeams(): List<PreferencesTeam> {
        val followedTeams = mutableListOf<List<PreferencesTeam>>()
        Gender.entries.forEach {
            followedTeams.add(getFollowedTeams(it))
        }
        return followedTeams.flatten()
    }

    override fun setFollowingTeamsLastUpdate(season: String) {
        sharedPreferences.edit { putString(PREF_FOLLOWING_TEAMS_LAST_UPDATE, season) }
    }

    /**
     * Null until setFollowingTeamsLastUpdate has been called once.
     */
    override fun getFollowingTeamsLastUpdate(): String? {
        return sharedPreferences.getString(PREF_FOLLOWING_TEAMS_LAST_UPDATE, null)
    }

    override fun getFollowedTeamIds(): List<String> {
        // get all followed teams
        val followedTeams = getAllFollowedTeams()

        // get team ids from followed teams
        return followedTeams.map { it.id }.toList()
    }

    override fun getFavouriteTeamIds(): List<String> {
        // get all favourite teams
        val favouritedTeams = getAllFavouriteTeams()

        // get team ids from favourite teams
        return favouritedTeams.map { it.id }.toList()
    }

    /**
     * Ids are not de-duplicated, so a team stored in both followed and favourite lists appears
     * twice.
     */
    override fun getAllTeamIds(): List<String> {
        // followed team ids first, then favourite team ids
        val allLeagues = mutableListOf<String>()

        allLeagues.addAll(getFollowedTeamIds())
        allLeagues.addAll(getFavouriteTeamIds())

        return allLeagues
    }

    /**
     * Overwrites the whole pending map. An empty map deletes the key, so later reads get an empty
     * map.
     */
    override fun savePendingSyncTeams(unSyncedData: Map<TeamsPreferences.PendingSyncStatus, MutableSet<String>>) {
        if (unSyncedData.isNotEmpty()) {
            sharedPreferences.edit {
                putString(
                    PREF_PENDING_SYNC_TEAMS,
                    Json.encodeToString(unSyncedData)
                )
            }
        } else {
            sharedPreferences.edit {
                remove(PREF_PENDING_SYNC_TEAMS)
            }
        }
    }

    /**
     * Gives each team id at most one pending status, with the newest call winning.
     */
    override fun addPendingSync(
        teamIds: List<String>,
        pendingSyncStatus: TeamsPreferences.PendingSyncStatus
    ) {
        val allPendingUpdatesJson = sharedPreferences.getString(PREF_PENDING_SYNC_TEAMS, null)

        val allPendingUpdates =
            allPendingUpdatesJson?.let {
                // A stored value that cannot be decoded throws here, and nothing is written.
                JsonSerializer.json.decodeFromString<HashMap<TeamsPreferences.PendingSyncStatus, Set<String>>>(it)
            } ?: mapOf()
        // Remove from the other case
        val removeFromOtherCase = allPendingUpdates.mapValues { (_, value) ->
            value.filterNot { teamId -> teamId in teamIds }
        }.filterValues { teamIds -> teamIds.isNotEmpty() }
        // Add in its own case
        val newTeamIds = removeFromOtherCase[pendingSyncStatus].orEmpty().toMutableSet()
        // For example, stored {SET_FAV:[1,2], SET_FOL:[3]} with a call of ([3], SET_FAV) first
        // strips 3 from SET_FOL. The now-empty SET_FOL is dropped, and SET_FAV becomes {1,2,3}.
        newTeamIds.addAll(teamIds)
        val allPendingUpdatesWithNew = removeFromOtherCase.toMutableMap()
        allPendingUpdatesWithNew[pendingSyncStatus] = newTeamIds.toList()

        sharedPreferences.edit {
            putString(PREF_PENDING_SYNC_TEAMS, Json.encodeToString(allPendingUpdatesWithNew))
        }
    }

    /**
     * Returns the decoded map as stored, or an empty map when the key is absent.
     */
    override fun getPendingSyncTeams(): Map<TeamsPreferences.PendingSyncStatus, Set<String>> {
        sharedPreferences.getString(PREF_PENDING_SYNC_TEAMS, null)?.let {
            return JsonSerializer.json.decodeFromString<HashMap<TeamsPreferences.PendingSyncStatus, Set<String>>>(it)
        }
        return emptyMap<TeamsPreferences.PendingSyncStatus, Set<String>>()
            .filterValues { set -> set.isEmpty() }
    }

    /**
     * Matches season by exact string equality within the list for that gender. It is false when
     * nothing is stored or the gender has no entry.
     */
    override fun isSuggestionDismissed(gender: Gender, season: String): Boolean {
        // All Dismissed Suggestions
        val allDismissedSuggestionsJson =
            sharedPreferences.getString(PREF_SUGGESTED_TEAMS_DISMISSED_FOR_SEASON, null)

        val allDismissedSuggestions =
            allDismissedSuggestionsJson?.let {
                JsonSerializer.json.decodeFromString<HashMap<Gender, List<String>>>(it)
            } ?: hashMapOf()
        // The seasons dismissed for the given gender
        return allDismissedSuggestions[gender]?.contains(season) == true
    }

    /**
     * A null season returns without writing anything.
     */
    override fun dismissSuggestion(gender: Gender, season: String?) {
        if (season == null) return
        val allDismissedSuggestionsJson =
            sharedPreferences.getString(PREF_SUGGESTED_TEAMS_DISMISSED_FOR_SEASON, null)

        val allDismissedSuggestions: MutableMap<Gender, List<String>> =
            allDismissedSuggestionsJson?.let {
                // The decoded HashMap is mutable, so the gender's entry can be replaced in place
                // before the whole map is written back.
                JsonSerializer.json.decodeFromString<HashMap<Gender, List<String>>>(it)
            } ?: mutableMapOf()

        val dismissedSuggestionMale =
            allDismissedSuggestions[gender].orEmpty().toMutableSet()
        // The set drops a season already present. For example, dismissing "S" twice for one gender
        // stores ["S"] once.
        dismissedSuggestionMale.add(season)
        allDismissedSuggestions[gender] = dismissedSuggestionMale.toList()

        sharedPreferences.edit {
            putString(
                PREF_SUGGESTED_TEAMS_DISMISSED_FOR_SEASON,
                Json.encodeToString(allDismissedSuggestions)
            )
        }
    }

    public companion object {
        /**
         * These strings are the stored keys. Renaming one leaves the data saved under the old key
         * unreadable by this class.
         */
        private const val PREF_FOLLOWED_TEAMS = "PREF_FOLLOWED_TEAMS"
        private const val PREF_FAVOURITE_TEAM = "PREF_FAVOURITE_TEAM"
        private const val PREF_FOLLOWED_TEAMS_WOMEN = "PREF_FOLLOWED_TEAMS_WOMEN"
        private const val PREF_FAVOURITE_TEAM_WOMEN = "PREF_FAVOURITE_TEAM_WOMEN"
        private const val PREF_FOLLOWING_TEAMS_LAST_UPDATE = "PREF_FOLLOWING_TEAMS_LAST_UPDATE"
        private const val PREF_PENDING_SYNC_TEAMS = "PREF_PENDING_SYNC_TEAMS"
        private const val PREF_SUGGESTED_TEAMS_DISMISSED_FOR_SEASON =
            "PREF_SUGGESTED_TEAMS_DISMISSED_FOR_SEASON"
    }
}
