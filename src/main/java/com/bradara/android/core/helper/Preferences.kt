package com.bradara.android.core.helper

import android.content.SharedPreferences
import com.bradara.feature.common.datamodels.general.Gender
import com.bradara.feature.common.datamodels.general.PreferencesTeam
import com.bradara.feature.core.preferences.data.TeamsPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's settings in its default shared preferences, with the favourite and followed teams
 * that the team store keeps there. Injection creates the one instance; code without injection
 * reaches it through getInstance() afterwards, as with UefaCoreConfiguration.
 */
@Singleton
class Preferences @Inject constructor(
    val sharedPreferences: SharedPreferences,
    private val teamsPreferences: TeamsPreferences,
) {

    init {
        instance = this
    }

    /**
     * The video pre-roll ad mode that the debug settings toggle, stored by name. Unset, it is
     * UNIVERSAL: the ad unit that the video ads request.
     */
    fun getPreRollMode(): String =
        sharedPreferences.getString(PREF_PREROLL_MODE, null) ?: PREROLL_MODE_UNIVERSAL

    /** The first favourite team of each gender; a gender without one has no entry. */
    fun getFavoriteTeams(): Map<Gender, PreferencesTeam> =
        Gender.entries.mapNotNull { gender ->
            teamsPreferences.getFavouriteTeams(gender).firstOrNull()?.let { gender to it }
        }.toMap()

    fun favouriteTeamIds(): List<String> = teamsPreferences.getFavouriteTeamIds()

    fun getFavouriteTeamIds(): List<String> = favouriteTeamIds()

    fun followedTeamIds(): List<String> = teamsPreferences.getFollowedTeamIds()

    companion object {
        private const val PREF_PREROLL_MODE = "PREF_PREROLL_MODE"
        private const val PREROLL_MODE_UNIVERSAL = "UNIVERSAL"

        /** Set when injection creates the instance; reading it earlier throws. */
        private lateinit var instance: Preferences

        @JvmStatic
        fun getInstance(): Preferences = instance
    }
}
