/*
 * Hands a tickets link to the navigator and, once the navigator supplies an activity, runs the
 * auto-login ticketing step on it. The constructor holds the same collaborators that
 * TicketsAutoLoginAction needs and passes them through unchanged, adding only the output of the
 * link being opened.
 */
package com.bradara.ucl.applinker.links

import androidx.appcompat.app.AppCompatActivity
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.ucl.applinker.AppLinkerOutput
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope

class TicketsNavigationAction(
    private val navigator: Navigator,
    private val onboardingFlowManager: OnboardingFlowManager,
    private val loginManagerProvider: LoginManagerProvider,
    private val autoLoginBrowserOpener: AutoLoginTicketingBrowserOpener,
    private val ticketsLink: TicketsLink,
    private val competitionSwitcher: Lazy<CompetitionSwitcher>,
    private val scope: CoroutineScope
) : (AppLinkerOutput, TrackingParams?, Boolean) -> Unit {
    override fun invoke(appLinkerOutput: AppLinkerOutput, trackingParams: TrackingParams?, isWarmStart: Boolean) {
        // A new action is built for each call and bound to this link output; if the activity
        // passed back is not an AppCompatActivity, the safe cast gives null and no login or
        // browser step runs.
        val action = TicketsAutoLoginAction(
                appLinkerOutput,
                onboardingFlowManager,
                loginManagerProvider,
                autoLoginBrowserOpener,
                ticketsLink,
                competitionSwitcher,
                scope
            )
        // The action runs once the navigator hands over its current activity.
        navigator.navigateWithCallback { (it as? AppCompatActivity)?.let(action) }
    }
}
