package com.bradara.feature.standings.data.data.remote

/**
 * The standings feature's own view of the stored preferences: the chosen ranking mode and the
 * page that was last shown.
 */
interface IStandingsPreferences {
    var rankingModeKey: String
    var lastSeenPage: Int
}
