package com.bradara.feature.standings.data.provider

import com.bradara.feature.common.datamodels.competition.Competition

/**
 * Supplies competitions and live state to StandingsProvider
 */
interface StandingsDataProvider {
    /**
     * These competitions are observed when no rounds are registered yet.
     */
    fun getCompetitions(): List<Competition>
    /**
     * Decides whether standings are loaded at all, or only the next update is rescheduled.
     */
    fun isLive(): Boolean
}
