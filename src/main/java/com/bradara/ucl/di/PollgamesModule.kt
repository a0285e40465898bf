/*
 * Supplies the poll games feature with two bindings in the app-wide Hilt component: the name of
 * its preferences store and its configuration. Neither provider has a scope annotation, so Dagger
 * builds a new object for each injection. The name is a constant, and the config is rebuilt each
 * time from the same injected collaborators.
 */
package com.bradara.ucl.di

import android.app.Application
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.pollgames.api.di.IPollgamesConfig
import com.bradara.feature.pollgames.api.di.IPollgamesPreferencesProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The poll games feature's preferences store name (the one IdpHelper clears on logout) and its
 * configuration.
 */
@InstallIn(SingletonComponent::class)
@Module
object PollgamesModule {

    /**
     * Dagger keys this binding on the return type, so any injection of
     * IPollgamesPreferencesProvider gets this anonymous object whatever the method is called.
     */
    @Provides
    fun preRollModeProvider(): IPollgamesPreferencesProvider = object : IPollgamesPreferencesProvider {
        override fun getPreferencesName(): String = "POLLGAMES"
    }

    /**
     * Only forwards its arguments, by position, in the order that PollgamesConfigImpl's
     * constructor declares them. Each parameter needs a binding somewhere in the singleton graph,
     * or the build fails.
     */
    @Provides
    fun providePollgamesConfig(
        repository: RSRepository,
        application: Application,
        playerDetailOpener: PlayerDetailOpener,
        matchDetailOpener: MatchDetailOpener,
        navigator: Navigator,
        loginManagerProvider: LoginManagerProvider,
        competitionSwitcher: CompetitionSwitcher
    ): IPollgamesConfig = PollgamesConfigImpl(
        repository, application, playerDetailOpener, matchDetailOpener, navigator, loginManagerProvider,
        competitionSwitcher
    )
}
