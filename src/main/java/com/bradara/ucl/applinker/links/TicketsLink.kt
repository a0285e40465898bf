package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink
import dagger.Lazy
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the ticketing page that a TICKETS link names (id 115, key TICKETS). Installed in the
 * singleton component like the other link modules, so that the link reaches AppLinker's set; the
 * one module instance holds the flag for the app. The flag starts false, so nothing opens until
 * something sets it.
 */
@InstallIn(SingletonComponent::class)
@Module
class TicketsLink {
    // Whether the ticketing browser should open once the user is logged in.
    var autoLoginPending: Boolean = false

    /**
     * The repository is resolved here when the link is built; the competition switcher is handed on
     * still wrapped in Lazy.
     */
    @Provides
    @IntoSet
    fun makeLink(
        rsRepository: Lazy<RSRepository>,
        autoLoginTicketingBrowserOpener: AutoLoginTicketingBrowserOpener,
        onboardingFlowManager: OnboardingFlowManager,
        navigator: Navigator,
        loginManagerProvider: LoginManagerProvider,
        coroutineScope: CoroutineScope,
        competitionSwitcher: Lazy<CompetitionSwitcher>,
    ): AppLink = AnyAppLink(
        order = 115,
        type = "TICKETS",
        contentType = CoreContent.Type.TICKETS,
        universalLinkPredicate = { TicketsLinkPredicate()(it) },
        pushNotificationPredicate = { TicketsLinkPredicate()(it) },
        rsRepository = rsRepository.get(),
        executeWork = TicketsNavigationAction(navigator, onboardingFlowManager, loginManagerProvider,
            autoLoginTicketingBrowserOpener, this, competitionSwitcher, coroutineScope),
    )
}
