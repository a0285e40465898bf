/*
 * Wraps StandingsPreferences behind IStandingsPreferences with no state of its own. The ranking
 * mode key and the last seen page are read from and written to the wrapped store on every access.
 */
package com.bradara.ucl.di

import com.bradara.feature.core.preferences.data.StandingsPreferences
import com.bradara.feature.standings.data.data.remote.IStandingsPreferences

class StandingsPreferencesImpl(
    private val preferences: StandingsPreferences
) : IStandingsPreferences {
    override var rankingModeKey: String
        get() = preferences.rankingModeKey
        set(value) { preferences.rankingModeKey = value }

    override var lastSeenPage: Int
        get() = preferences.lastSeenPage
        set(value) { preferences.lastSeenPage = value }
}
