/*
 * Lists the app's screen destinations as one sealed, serializable hierarchy; screens that need
 * arguments are data classes that carry them as fields.
 */
package com.bradara.calmetra.bracket.core.screens

import kotlinx.serialization.Serializable

/**
 * Sealed, so every subtype is declared here and a `when` over Screens can be exhaustive.
 */
sealed class Screens {

    @Serializable
    data object Home : Screens()

    @Serializable
    data object Leagues : Screens()


    @Serializable
    data object Splash : Screens()

    @Serializable
    data object Tutorial : Screens()

    @Serializable
    data object Questions : Screens()

    @Serializable
    data object Playground : Screens()

    @Serializable
    data object View : Screens()


    @Serializable
    data object Edit : Screens()

    @Serializable
    data object HowToPlay : Screens()

    /**
     * code is nullable, so this destination can be built without one.
     */
    @Serializable
    data class LeagueShare(val id: Int, val name: String, val code: String?) : Screens()

    /**
     * Only matchDayId has a default (0); callers must pass every other field, even as null.
     */
    @Serializable
    data class Leaderboard(
        val matchDayId: Int = 0,
        val id: Int?,
        val name: String?,
        val code: String?,
        val type: Int?,
        val trackingCategory: String?,
        val usersNumber: Int?,
        val usersNumberText: String?,
    ) : Screens()

    @Serializable
    data class LeagueSettings(val leagueId: Int) : Screens()

    @Serializable
    data class Article(val identifier: String) : Screens()


}
