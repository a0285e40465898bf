/*
 * Builds the TICKETS link the same way TicketsLink.makeLink does. It uses order 115, key TICKETS,
 * two predicates bound to the link module, the repository resolved from its Lazy wrapper, and a
 * navigation action as the work to run.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.AutoLoginTicketingBrowserOpener
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.ucl.applinker.AppLink

import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class TicketsLink_MakeLinkFactory : Factory<AppLink> {

    override fun get(): AppLink {
        DoubleCheck.a<Any>(null)
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(link: TicketsLink,
                     rsRepository: Lazy<RSRepository>,
                     autoLoginTicketingBrowserOpener: AutoLoginTicketingBrowserOpener,
                     onboardingFlowManager: OnboardingFlowManager,
                     navigator: Navigator,
                     loginManagerProvider: LoginManagerProvider,
                     coroutineScope: CoroutineScope,
                     competitionSwitcher: Lazy<*>): AnyAppLink {
            val type = CoreContent.Type.TICKETS
            val first = TicketsLinkLambda(link, 0)
            val second = TicketsLinkLambda(link, 1)
            val repository: RSRepository = rsRepository.get()
            // The link module itself goes to the action. It is the same instance whose
            // autoLoginPending flag TicketsLinkAutoLoginObserver reads and clears.
            val open = TicketsLinkOpenLambda(navigator, onboardingFlowManager, loginManagerProvider,
                    autoLoginTicketingBrowserOpener, link, competitionSwitcher, coroutineScope)
            return AnyAppLink(115, "TICKETS", type, first, second, repository, open)
        }
    }
}
