package com.bradara.feature.pollgames.api.di

import android.content.Context
import com.bradara.feature.core.navigation.LoginManagerProvider

/**
 * What the poll games screens need from the app: opening a competition, and the sign-in pages.
 */
interface IPollgamesConfig {

    val loginManagerProvider: LoginManagerProvider

    fun openCompetition(context: Context, competitionId: String)
}
