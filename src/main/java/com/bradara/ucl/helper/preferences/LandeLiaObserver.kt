/*
 * Keeps the followed and favourite team lists as state flows, seeded from the teams controller at
 * construction and refreshed when their preference keys change. The object registers itself as a
 * preferences listener in init, which runs after both flows are created, so no callback can reach
 * them before they exist.
 */
package com.bradara.ucl.helper.preferences

import android.content.SharedPreferences
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.playerranking.observer.IFavTeamsObserver
import com.bradara.feature.landeLia.di.ILandeLiaObserver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Class to provide data of users followed and favourite teams
 */
@Singleton
class LandeLiaObserver @Inject constructor(
    sharedPreferences: SharedPreferences,
    private val followedTeamsController: FollowedTeamsController
) : IFavTeamsObserver, ILandeLiaObserver, SharedPreferences.OnSharedPreferenceChangeListener {

    private val mutableFavouriteTeams = MutableStateFlow(
        followedTeamsController.getFavouriteTeams()
    )
    val favouriteTeams: StateFlow<List<*>> = mutableFavouriteTeams

    private val mutableFollowedTeams = MutableStateFlow(
        followedTeamsController.getFollowedTeams()
    )
    val followedTeams: StateFlow<List<*>> = mutableFollowedTeams

    init {
        // Shared preferences keep listeners only by weak reference, so this registration lasts as
        // long as the object itself is kept.
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        // Each match re-reads the whole list from the controller instead of using the changed
        // value, and the men's and women's keys refresh the same flow. Other keys, and a null key,
        // which Android sends when preferences are cleared, match no branch and leave both flows
        // as they were.
        when (key) {
            "PREF_FOLLOWED_TEAMS",
            "PREF_FOLLOWED_TEAMS_WOMEN" ->
                mutableFollowedTeams.update { followedTeamsController.getFollowedTeams() }

            "PREF_FAVOURITE_TEAM",
            "PREF_FAVOURITE_TEAM_WOMEN" ->
                mutableFavouriteTeams.update { followedTeamsController.getFavouriteTeams() }
        }
    }
}
