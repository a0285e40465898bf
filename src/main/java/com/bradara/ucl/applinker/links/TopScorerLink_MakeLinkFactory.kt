/*
 * Assembles the TOP_SCORER link with order 120 and content type TOPSCORER; the key has an
 * underscore that the enum constant lacks. Two lambdas bound to the link fill both predicate
 * slots. A dashboard lambda holding the onboarding manager and the top scorer opener runs the
 * work.
 */
package com.bradara.ucl.applinker.links

import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.core.navigation.onboarding.OnboardingFlowManager
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.topscorer.TopScorerOpener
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
class TopScorerLink_MakeLinkFactory : Factory<AppLink> {

    override fun get(): AppLink {
        DoubleCheck.a<Any>(null)
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun makeLink(link: TopScorerLink,
                     rsRepository: Lazy<RSRepository>,
                     onboardingFlowManager: OnboardingFlowManager,
                     topScorerOpener: TopScorerOpener): AnyAppLink {
            val type = CoreContent.Type.TOPSCORER
            val first = TopScorerLinkLambda(link, 0)
            val second = TopScorerLinkLambda(link, 1)
            // Resolved from Lazy here, so the repository exists as soon as the link is built.
            val repository: RSRepository = rsRepository.get()
            // The 17 is passed through as given. The statistics, team detail, ticketing and
            // profile factories pass 14, 15, 16 and 18 to the same class.
            val open = LeagueDashboardLambda(17, onboardingFlowManager, topScorerOpener)
            return AnyAppLink(120, "TOP_SCORER", type, first, second, repository, open)
        }
    }
}
