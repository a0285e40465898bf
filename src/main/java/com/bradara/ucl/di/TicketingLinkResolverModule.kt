/*
 * Provides ITicketingLinkResolver as a TicketingLinkResolverImpl built from remote settings, the
 * competition switcher, the auto-login ticketing opener, the login manager, a coroutine scope and
 * the link navigation handler. The provider is unscoped, so each injection gets a new resolver.
 * Any coroutine the resolver launches while waiting for login runs in the injected scope, not in
 * one tied to the caller.
 */
package com.bradara.ucl.di

import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.ticketing.di.ITicketingLinkResolver
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope

/**
 * Hilt singleton-component module: how ticketing links are opened.
 */
@Module
@InstallIn(SingletonComponent::class)
class TicketingLinkResolverModule {

    /**
     * Arguments are passed by position, so their order must match TicketingLinkResolverImpl's
     * constructor.
     */
    @Provides
    fun provideTicketingLinkResolver(
        remoteSettingsRepository: RSRepository,
        competitionSwitcher: CompetitionSwitcher,
        autoLoginTicketingBrowserOpener: AutoLoginTicketingBrowserOpener,
        loginManagerProvider: LoginManagerProvider,
        scope: CoroutineScope,
        linkNavigationHandler: LinkNavigationHandler
    ): ITicketingLinkResolver = TicketingLinkResolverImpl(
        remoteSettingsRepository, competitionSwitcher, autoLoginTicketingBrowserOpener, loginManagerProvider,
        scope, linkNavigationHandler
    )
}
