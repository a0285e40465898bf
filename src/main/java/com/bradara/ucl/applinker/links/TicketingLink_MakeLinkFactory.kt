/*
 * Assembles the TICKETING app link with order 125 and content type TICKETING. It pairs two
 * link-bound predicate lambdas with a dashboard lambda that gets the onboarding manager and the
 * ticketing opener. It is separate from the TICKETS link, which has its own order of 115 and its
 * own work action.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.ticketing.TicketingOpener
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardLambda
import com.bradara.ucl.applinker.AppLink

import dagger.Lazy
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class TicketingLink_MakeLinkFactory : Factory<AppLink> {

    override fun get(): AppLink {
        DoubleCheck.a<Any>(null)
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(link: TicketingLink,
                     rsRepository: Lazy<RSRepository>,
                     onboardingFlowManager: OnboardingFlowManager,
                     ticketingOpener: TicketingOpener): AnyAppLink {
            val type = CoreContent.Type.TICKETING
            val first = TicketingLinkLambda(link, 0)
            val second = TicketingLinkLambda(link, 1)
            // The repository is taken out of its Lazy wrapper now, so building this link creates
            // it.
            val repository: RSRepository = rsRepository.get()
            val open = LeagueDashboardLambda(16, onboardingFlowManager, ticketingOpener)
            return AnyAppLink(125, "TICKETING", type, first, second, repository, open)
        }
    }
}
