/*
 * Contract mixing persisted standings settings, such as ranking mode, last page and expanded flag,
 * with suspending calls that return standings data.
 */
package com.bradara.feature.core.preferences.data

interface StandingsPreferences {

    var rankingModeKey: String
    var lastSeenPage: Int

    fun clearStandings()
    fun getStandingsExpanded(): Boolean?
    fun setStandingsExpanded(value: Boolean?)
    fun isStandingsAvailable(): Boolean

    suspend fun fetchStandings(eventId: String): Any?

    suspend fun loadStandings(): Any?
}
