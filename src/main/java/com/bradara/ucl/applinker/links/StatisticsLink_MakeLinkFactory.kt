/*
 * Assembles the STATISTICS app link. The companion makeLink wires the link module and its
 * dependencies into an AnyAppLink whose positional arguments follow the order that TicketsLink
 * names: order, key, content type, universal-link predicate, push-notification predicate,
 * repository and the work to run.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.stats.hub.StatsHubOpener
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
class StatisticsLink_MakeLinkFactory : Factory<AppLink> {

    override fun get(): AppLink {
        DoubleCheck.a<Any>(null)
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(link: StatisticsLink,
                     rsRepository: Lazy<RSRepository>,
                     onboardingFlowManager: OnboardingFlowManager,
                     statsHubOpener: StatsHubOpener): AnyAppLink {
            val type = CoreContent.Type.STATISTICS
            // Both predicates are the same lambda class bound to this link, told apart only by the
            // 0 or 1 passed beside it.
            val first = StatisticsLinkLambda(link, 0)
            val second = StatisticsLinkLambda(link, 1)
            // Calling get() resolves the Lazy repository here, when the link is built, rather than
            // when a link is later matched.
            val repository: RSRepository = rsRepository.get()
            val open = LeagueDashboardLambda(14, onboardingFlowManager, statsHubOpener)
            return AnyAppLink(106, "STATISTICS", type, first, second, repository, open)
        }
    }
}
