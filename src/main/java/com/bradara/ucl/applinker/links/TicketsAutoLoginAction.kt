/*
 * Opens the ticketing page with automatic login for a tickets link once an activity is available.
 * It takes a redirect URL from either the push data or the universal link content. With a URL,
 * onboarding is skipped and a signed-in user goes straight to the browser, while a signed-out user
 * is sent to login and a coroutine observer later opens the URL; without a URL nothing happens.
 */
package com.bradara.ucl.applinker.links

import androidx.appcompat.app.AppCompatActivity
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpenerArgs
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.ucl.applinker.AppLinkerOutput
import com.bradara.ucl.applinker.PushNotificationAppLinkerOutput
import com.bradara.ucl.applinker.UniversalLinkAppLinkerOutput
import com.bradara.ucl.helper.calmetra.CalmeTraHelper
import com.bradara.ucl.helper.idp.IdpHelper
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TicketsAutoLoginAction(
    private val appLinkerOutput: AppLinkerOutput,
    private val onboardingFlowManager: OnboardingFlowManager,
    private val loginManagerProvider: LoginManagerProvider,
    private val autoLoginBrowserOpener: AutoLoginTicketingBrowserOpener,
    private val ticketsLink: TicketsLink,
    private val competitionSwitcher: Lazy<CompetitionSwitcher>,
    private val scope: CoroutineScope
) : (AppCompatActivity) -> Unit {
    override fun invoke(appCompatActivity: AppCompatActivity) {
        // The when has no else branch, so it compiles only while these two types are the sole
        // subtypes; a url entry that is not a String fails the cast.
        val ticketingRedirectUrl = when (appLinkerOutput) {
            is PushNotificationAppLinkerOutput -> appLinkerOutput.link.data["url"] as String?
            is UniversalLinkAppLinkerOutput -> appLinkerOutput.universalLink.content["url"] as String?
        }

        if (ticketingRedirectUrl != null) {
            onboardingFlowManager.setSkipped(true)
            val isUserSignedIn = loginManagerProvider.isLoggedIn()
            if (isUserSignedIn) {
                autoLoginBrowserOpener.openAutoLoginTicketingBrowser(AutoLoginTicketingBrowserOpenerArgs(ticketingRedirectUrl))
            } else {
                // Remember the pending ticketing redirect until the user has logged in
                ticketsLink.autoLoginPending = true
                IdpHelper.startLoginFlow(LoginManagerProvider.LoginPageType.LOGIN, CalmeTraHelper.buildRegCampaignMap(RegCampaignConstants.TICKETING, competitionSwitcher.get().getSelectedCompetition()), activity = appCompatActivity)
                // The observer is launched after the pending flag is set and login has started,
                // and it runs in the injected scope rather than the activity's.
                scope.launch {
                    TicketsLinkAutoLoginObserver(loginManagerProvider, ticketsLink, autoLoginBrowserOpener, ticketingRedirectUrl).observe()
                }
            }
        }
    }
}
