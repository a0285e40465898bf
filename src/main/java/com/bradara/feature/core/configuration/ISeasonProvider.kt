package com.bradara.feature.core.configuration

/**
 * Gives the season year that a competition's screens show.
 */
interface ISeasonProvider {

    fun getSeasonYear(competitionId: String): String
}
