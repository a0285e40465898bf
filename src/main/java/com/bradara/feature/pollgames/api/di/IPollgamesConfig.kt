package com.bradara.feature.pollgames.api.di

import android.content.Context
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailOpener

/**
 * What the poll games screens need from the app: opening a competition, a nominee's player and
 * match, and the sign-in pages.
 */
interface IPollgamesConfig {

    val loginManagerProvider: LoginManagerProvider

    val playerDetailOpener: PlayerDetailOpener

    val matchDetailOpener: MatchDetailOpener

    fun openCompetition(context: Context, competitionId: String)
}
